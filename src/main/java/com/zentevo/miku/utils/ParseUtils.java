/*
 * Sets up the Parse SDK and links the device's installation to the signed-in user for push
 * notifications. initParse has to run before subscribeCurrentUser, because ParseUser and
 * ParseInstallation depend on the initialised SDK.
 */
package com.zentevo.miku.utils;

import android.content.Context;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseUser;
import com.zentevo.miku.android.R;

public final class ParseUtils {
    public static final ParseUtils instance;
    private static String TAG;
    
    static {
        TAG = "ParseUtils";
        instance = new ParseUtils();
    }
    
    private ParseUtils() {
    }
    
    // Gives the save callbacks access to the log tag.
    public static final String getTag(final ParseUtils parseUtils) {
        return ParseUtils.TAG;
    }
    
    /**
     * With a signed-in user that has an objectId, subscribes the installation to a push channel
     * named a_ plus that id, so id abc gives channel a_abc, and stores the user on the
     * installation. Without such a user, the installation is still saved, just with no channel or
     * user.
     */
    public final void subscribeCurrentUser() {
        final ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {
            final String objectId = currentUser.getObjectId();
            if (objectId != null) {
                final String channel = "a_" + objectId;
                Log.e(ParseUtils.TAG, "SUbscribed to channel: " + channel);
                ParsePush.subscribeInBackground(channel, SubscribeCallback.INSTANCE);
                ParseInstallation.getCurrentInstallation().put("user", ParseUser.getCurrentUser());
            }
        }
        // The save runs in every case, which persists the user field set above; failures reach
        // only the log, through ErrorCallback.
        ParseInstallation.getCurrentInstallation().saveInBackground(ErrorCallback.INSTANCE);
    }
    
    public final void initParse(final Context context) {
        Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
        // Enables Parse's local datastore and reads the server address from the parse_server_url
        // string resource.
        Parse.initialize(new Parse.Configuration.Builder(context).applicationId("YOUR_PARSE_APP_ID").server(context.getString(R.string.parse_server_url)).clientKey(null).enableLocalDataStore().build());
        // Facebook login support is initialised after Parse because it depends on the configured
        // Parse client.
        ParseFacebookUtils.initialize(context);
    }
}
