/*
 * Tests the tutorial from both of its entry points. Opened by login for a new sign-in, it shows
 * four pages with a dot for each, the last page lists 12 results, and "try out" starts
 * TabsActivity. Opened from the account's "how it works" row, the same button only finishes the
 * tutorial and starts nothing, returning to the tabs that opened it.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.screens.tutorial.TutorialActivity;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The tutorial as the login opens it: pages with dots, the results list, "try out" -> tabs; from the account, back. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void tryOutOpensTabs() throws Exception {
        // Uses LoginTest's sign-in flow so the tutorial gets the intent that login actually sends.
        LoginTest login = new LoginTest();
        // The Facebook id is set as a system property before signIn, which reads it as the account
        // to sign in.
        System.setProperty("miku.fb.id", "j1-tutorial");
        login.signIn("");
        Wait.until(() -> Shadows.shadowOf(login.login).peekNextStartedActivity() != null);
        TutorialActivity t = Robolectric.buildActivity(TutorialActivity.class, Shadows.shadowOf(login.login).getNextStartedActivity()).setup().get();
        ViewPager pager = t.findViewById(ViewIds.Id.pager);
        // Four pages and four dots must match; the TabLayout shows the dots.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((TabLayout) t.findViewById(ViewIds.Id.tab_layout)).getTabCount());
        // Jumps straight to the last page without animation; the results list exists only once
        // that page is built.
        pager.setCurrentItem(3, false);
        // The list is looked up inside the condition because the page's views are created after
        // the jump, so r may be null at first.
        Wait.until(() -> { RecyclerView r = t.findViewById(ViewIds.Id.recycler); return r != null && r.getAdapter().getItemCount() == 12; });
        t.findViewById(ViewIds.Id.btn_try_out).performClick();
        Wait.until(() -> Shadows.shadowOf(t).peekNextStartedActivity() != null);
        assertEquals(TabsActivity.class.getName(), Shadows.shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromAccountGoesBack() throws Exception {
        // Here the tutorial is opened from the account tab of a running TabsActivity, not from
        // login.
        TabsActivity a = AccountTest.openAccount("j3-tutorial-account");
        AccountTest.view(a, ViewIds.Id.tv_how_it_works).performClick();
        TutorialActivity t = Robolectric.buildActivity(TutorialActivity.class, Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        t.findViewById(ViewIds.Id.btn_try_out).performClick();
        // From the account, try out only finishes the tutorial; the null check shows no new
        // activity was started.
        assertTrue(t.isFinishing());
        assertNull(Shadows.shadowOf(t).getNextStartedActivity());
    }
}
