// Stand-in for Facebook sign-in through Parse (com.parse.ParseFacebookUtils; sign-in services are
// not rebuilt): signs in to the Parse server with the real SDK's auth-data sign-in, using a fixed
// test Facebook id (system property "miku.fb.id") and a token made from it.
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import bolts.Task;

public final class ParseFacebookUtils {
    private ParseFacebookUtils() {
    }

    /**
     * This stub does nothing here; the library's initialize sets up Facebook sign-in for Parse.
     */
    public static void initialize(Context context) {
    }

    public static Task<ParseUser> logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions,
                                                                        final LogInCallback callback) {
        // The activity and permissions are ignored here; the library opens Facebook's login and
        // asks for these permissions.
        String id = System.getProperty("miku.fb.id", "100000000000001");
        Map<String, String> authData = new HashMap<>();
        authData.put("id", id);
        authData.put("access_token", "stand-in-token-" + id);
        Task<ParseUser> task = ParseUser.logInWithInBackground("facebook", authData);
        task.continueWith(t -> {
            Exception e = t.getError();
            callback.done(t.getResult(), e == null || e instanceof ParseException ? (ParseException) e : new ParseException(e));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
        return task;
    }

    // No Facebook activity is started, so no result is ever this stand-in's.
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
