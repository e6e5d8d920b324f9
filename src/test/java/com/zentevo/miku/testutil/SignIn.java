/*
 * Puts the app into the signed-in state for tests. as() starts the backend, sets the Facebook id
 * property, and logs out any earlier user. It then logs in through Parse's "facebook" auth with
 * that id and a token derived from it, waiting up to 10 seconds. Afterwards it subscribes the push
 * channel, grants the network-state permission and marks the session active in LocalDataStore. It
 * returns the signed-in ParseUser.
 */
package com.zentevo.miku.testutil;

import android.Manifest;
import android.content.Context;
import com.google.gson.Gson;
import bolts.Task;
import com.parse.ParseUser;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.utils.ParseUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test helper: the signed-in state as the app's login leaves it (LoginActivity/LoginPresenter): Facebook
 * sign-in through Parse with the ParseFacebookUtils stand-in's auth data for fbId (also set as
 * miku.fb.id), the push channel subscribed, the session marked active (DataRepository.setSessionActive).
 * Call after the app has started (App.onCreate ran Parse.initialize) and Backend.get().
 */
public final class SignIn {
    private SignIn() {}

    public static ParseUser as(String fbId) throws Exception {
        Backend.get();
        // The same property the app's Facebook sign-in reads, so any later login in the test uses
        // this id.
        System.setProperty("miku.fb.id", fbId);
        Map<String, String> authData = new HashMap<>();
        authData.put("id", fbId);
        authData.put("access_token", "stand-in-token-" + fbId);
        // Logging out first means a user left by an earlier test can never stay current.
        ParseUser.logOut();
        Task<ParseUser> task = ParseUser.logInWithInBackground("facebook", authData);
        // A sign-in that doesn't finish within 10 seconds fails the test instead of hanging it.
        if (!task.waitForCompletion(10, TimeUnit.SECONDS)) throw new AssertionError("sign-in timed out");
        // The task's own error is rethrown, so the test shows why the sign-in failed.
        if (task.getError() != null) throw task.getError();
        // Runs after login because it subscribes the user who is now current.
        ParseUtils.instance.subscribeCurrentUser();
        Context app = RuntimeEnvironment.getApplication();
        // The device's part: the manifest's install-time permissions (Parse's saveEventually checks one).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // Without this flag the splash treats the user as signed out and routes to login.
        new LocalDataStore(app, new Gson()).setSessionStatus(true);
        return task.getResult();
    }
}
