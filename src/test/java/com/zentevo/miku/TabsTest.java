/*
 * Tests the tabbed main screen and holds the helpers other tests use to start it. startSignedIn
 * signs in, runs SplashActivity and builds TabsActivity from the intent the splash sends, so the
 * app starts the way it does with a session. shown returns the current screen inside a tab: it
 * finds the tab's fragment by tag ("progress", "account", "retouch") and looks up the child in
 * ftc_container. The test checks the balance label and its reload broadcast, that switching tabs
 * detaches the others, and that back steps through the shown tab's screens before exiting.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;
import com.parse.ParseUser;
import com.zentevo.miku.android.R;
import com.zentevo.miku.di.providers.AppModule;
import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.faq.FaqFragment;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.SignIn;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /** Signs in as fbId and starts the app as it starts with a session: Splash, then the Tabs intent it sends. */
    static TabsActivity startSignedIn(String fbId) throws Exception {
        // Starts the server before signing in, since the sign-in request goes to it.
        Backend.get();
        SignIn.as(fbId);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash loads data before routing, which can take up to the 20000 ms allowed.
        Wait.until(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 20000);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // Fails at once if the session did not route to the tabs.
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the splash's own intent, so any extras it sets reach
        // TabsActivity.
        return Robolectric.buildActivity(TabsActivity.class, next).setup().get();
    }

    /** The fragment shown in a tab container. */
    static Fragment shown(TabsActivity a, String tab) {
        Fragment t = a.getFragmentManager().findFragmentByTag(tab);
        // A detached tab gives null; otherwise the tab's child fragment manager holds its current
        // screen in ftc_container.
        return t.isDetached() ? null : t.getChildFragmentManager().findFragmentById(R.id.ftc_container);
    }

    @Test
    public void tabsSwitchShowBalanceAndHandleBack() throws Exception {
        TabsActivity a = startSignedIn("200000000000401");
        String user = ParseUser.getCurrentUser().getObjectId();
        TextView balance = a.findViewById(ViewIds.Id.tv_balance);
        int coins = Backend.get().balance(user);
        // The label shows whole coins: the balance in tenths divided by 10 with integer division,
        // e.g. 1230 becomes "123".
        Wait.until(() -> String.valueOf(coins / 10).equals(balance.getText().toString()));
        Backend.get().setBalance(user, 1230);
        // This local broadcast makes the activity reload the balance from the server, which is why
        // the new value shows without a restart.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("com.zentevo.miku.BALANCE_INVALID"));
        Wait.until(() -> "123".equals(balance.getText().toString()));
        // the reloaded balance is cached in Room ("miku_db", as AppModule builds it)
        assertEquals(1230, new AppModule(a).provideDatabase().balanceDao().getAll().blockingFirst().get(0).getBalance());

        FragmentManager fm = a.getFragmentManager();
        // Progress is the tab shown first.
        Wait.until(() -> !fm.findFragmentByTag("progress").isDetached());
        a.findViewById(ViewIds.Id.btn_account).performClick();
        Wait.until(() -> shown(a, "account") instanceof AccountFragment);
        // Switching tabs detaches the previous tab's fragment and marks the tapped button
        // selected.
        assertTrue(fm.findFragmentByTag("progress").isDetached());
        assertTrue(a.findViewById(ViewIds.Id.btn_account).isSelected());
        a.findViewById(ViewIds.Id.btn_retouch).performClick();
        // The account tab has to be detached before it is reopened, so the next click tests a real
        // switch back.
        Wait.until(() -> shown(a, "retouch") != null && fm.findFragmentByTag("account").isDetached());
        a.findViewById(ViewIds.Id.btn_account).performClick();
        Wait.until(() -> shown(a, "account") instanceof AccountFragment);

        // back goes through the shown tab's router: FAQ -> account root -> "press again" -> exit
        shown(a, "account").getView().findViewById(ViewIds.Id.tv_faq).performClick();
        Wait.until(() -> shown(a, "account") instanceof FaqFragment);
        a.onBackPressed();
        Wait.until(() -> shown(a, "account") instanceof AccountFragment);
        // At the account root, the first back only shows the "press again" toast.
        a.onBackPressed();
        Wait.until(() -> RuntimeEnvironment.getApplication().getString(R.string.message_press_again_to_exit).equals(ShadowToast.getTextOfLatestToast()));
        // The second back press in a row finishes the activity.
        a.onBackPressed();
        Wait.until(a::isFinishing);
    }
}
