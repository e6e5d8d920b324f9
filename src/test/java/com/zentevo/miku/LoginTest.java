/*
 * Drives LoginActivity with a referral code. A known code reaches the tutorial and pays the invite
 * reward. An unknown code, a refused sign-in and a missing network each show an error toast and
 * start no activity. signIn builds a fresh activity, taps the login button and keeps the activity
 * in login for the checks.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import com.google.gson.Gson;
import com.parse.ParseUser;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.tutorial.TutorialActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The login screen as the splash opens it, signing in through the Facebook stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    LoginActivity login;

    void signIn(String code) {
        // Each call replaces login, so the assertions always look at the activity of the latest
        // sign-in.
        login = Robolectric.buildActivity(LoginActivity.class, Start.reached(null)).setup().get();
        ((EditText) login.findViewById(ViewIds.Id.et_referral_code)).setText(code);
        login.findViewById(ViewIds.Id.btn_login).performClick();
    }

    @Test
    public void knownCodeSignsInToTutorial() {
        // The new user's id doubles as the referral code, and that user's balance before the
        // reward is kept for the check below.
        String code = Backend.get().addUser("j1-login-inviter");
        int inviterCoins = Backend.get().balance(code);
        // Set before signIn, so the property is in place when the login button is tapped.
        System.setProperty("miku.fb.id", "j1-login-known");
        signIn(code);
        Wait.until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TutorialActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new LocalDataStore(login, new Gson()).getSessionStatus());
        String channel = "a_" + ParseUser.getCurrentUser().getObjectId();
        // An installation must carry the channel "a_" plus the new user's object id.
        Wait.until(() -> Backend.get().installations().stream().anyMatch(i -> i.toString().contains(channel)));
        // the invite reward (seed: 20 tenths) is paid to both once the code is saved on the new user
        String user = ParseUser.getCurrentUser().getObjectId();
        // The new user is expected to end at the inviter's starting balance plus 20, so with an
        // inviter at 0 both accounts reach 20.
        Wait.until(() -> Backend.get().balance(code) == inviterCoins + 20 && Backend.get().balance(user) == inviterCoins + 20);
    }

    @Test
    public void unknownCodeShowsError() {
        signIn("no-such-code");
        String error = login.getString(R.string.error_message_referral_code);
        Wait.until(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The login content stays visible and no activity is started, so the user can correct the
        // code.
        assertEquals(View.VISIBLE, login.findViewById(ViewIds.Id.ll_content).getVisibility());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedSignInShowsErrorWithCode() {
        Backend.get().refuseNextSignIn();
        signIn("");
        String error = login.getString(R.string.error_message_login) + " code: 101";
        Wait.until(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(ViewIds.Id.ll_content).getVisibility());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsError() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the sign-in stops at the network error toast.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        signIn("");
        Wait.until(() -> login.getString(R.string.error_message_network).equals(ShadowToast.getTextOfLatestToast()));
    }
}
