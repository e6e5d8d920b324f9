/*
 * Checks how SplashActivity routes at startup. With a signed-in session it opens the tabs and has
 * already loaded the user's jobs into the repository. With no session it opens login, carrying the
 * referral code from a view link into the login form. That form must show the code in a locked
 * field, and the code must never appear in the log.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.SignIn;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** SplashActivity routes by the stored session; the opening link's referral code reaches login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void signedInGoesToTabs() throws Exception {
        // Signing in before the launch makes the stored session route the splash to TabsActivity.
        String user = SignIn.as("j1-start").getObjectId();
        Backend.get().addJob(user, "Crop it", "j1.jpg");
        assertEquals(TabsActivity.class.getName(), Start.reached(null).getComponent().getClassName());
        // the splash warmed the caches (refreshAll) before opening the tabs: a later job is not in them yet
        Backend.get().addJob(user, "Crop it again", "j1.jpg");
        // The count is 1, not 2, which shows the jobs came from the splash's load and not from a
        // fresh request.
        assertEquals(1, Start.splash.repository.getJobs(false).size());
    }

    @Test
    public void linkCodeReachesLogin() {
        String code = Backend.get().addUser("j1-inviter");
        // The code travels as the referralCode query parameter of a VIEW intent, the way an app
        // link opens the app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://miku.app.link/i?referralCode=" + code));
        Intent next = Start.reached(link);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the link's data, the code among it, is not written to the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(code));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText field = login.findViewById(ViewIds.Id.et_referral_code);
        // The field is filled asynchronously after login starts, so the test waits for the exact
        // code.
        Wait.until(() -> field.getText().toString().equals(code));
        // A disabled field keeps the code from the link from being edited.
        assertFalse(field.isEnabled());
    }
}
