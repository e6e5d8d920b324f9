/*
 * Opens the FAQ from the account tab and checks the questions bundled with the app. It then
 * toggles the first answer open and shut and triggers a pull to refresh.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.zentevo.miku.screens.faq.FaqFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Wait;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {
    @Test
    public void faqListsBundledQuestionsExpandsAndRefreshes() throws Exception {
        TabsActivity a = AccountTest.openAccount("200000000000403");
        AccountTest.view(a, ViewIds.Id.tv_faq).performClick();
        // The FAQ replaces AccountFragment inside the same "account" tab, which is why the tab tag
        // does not change.
        Wait.until(() -> TabsTest.shown(a, "account") instanceof FaqFragment);
        View root = TabsTest.shown(a, "account").getView();
        RecyclerView list = root.findViewById(ViewIds.Id.recycler);
        Wait.until(() -> list.getChildCount() == 4); // assets/JSONQuestions.json
        assertEquals("How does Miku work?", ((TextView) list.getChildAt(0).findViewById(ViewIds.Id.tv_title)).getText().toString());
        // Once four rows are loaded, both the empty text and the progress view are gone.
        assertEquals(View.GONE, root.findViewById(ViewIds.Id.tv_empty).getVisibility());
        assertEquals(View.GONE, root.findViewById(ViewIds.Id.progress).getVisibility());

        View answer = list.getChildAt(0).findViewById(ViewIds.Id.ll_expandable);
        assertEquals(View.GONE, answer.getVisibility());
        // Tapping a title expands only that row, and a second tap on the same title collapses it
        // again.
        list.getChildAt(0).findViewById(ViewIds.Id.fl_title).performClick();
        Wait.until(() -> list.getChildAt(0).findViewById(ViewIds.Id.ll_expandable).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(ViewIds.Id.ll_expandable).getVisibility());
        list.getChildAt(0).findViewById(ViewIds.Id.fl_title).performClick();
        Wait.until(() -> list.getChildAt(0).findViewById(ViewIds.Id.ll_expandable).getVisibility() == View.GONE);

        SwipeRefreshLayout swipe = root.findViewById(ViewIds.Id.swiperefresh);
        // setRefreshing does not call the refresh listener, so the private mListener field is read
        // by reflection and called directly.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Refreshing is switched on first, so the wait below can see it switched off when loading
        // ends.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        Wait.until(() -> !swipe.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
