package com.zentevo.miku.utils;

import android.content.Context;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseUser;
import com.parse.SaveCallback;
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
    
    public final void subscribeCurrentUser() {
        SaveCallback saveCallback;
        final ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {
            final String objectId = currentUser.getObjectId();
            if (objectId != null) {
                final StringBuilder sb = new StringBuilder();
                sb.append("a_");
                sb.append(objectId);
                final String channel = sb.toString();
                final String tag = ParseUtils.TAG;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("SUbscribed to channel: ");
                sb2.append(channel);
                Log.e(tag, sb2.toString());
                saveCallback = SubscribeCallback.INSTANCE;
                ParsePush.subscribeInBackground(channel, (SaveCallback)saveCallback);
                ParseInstallation.getCurrentInstallation().put("user", ParseUser.getCurrentUser());
            }
        }
        saveCallback = ErrorCallback.INSTANCE;
        ParseInstallation.getCurrentInstallation().saveInBackground((SaveCallback)saveCallback);
    }
    
    public final void initParse(final Context context) {
        Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
        Parse.initialize(new Parse.Configuration.Builder(context).applicationId("YOUR_PARSE_APP_ID").server(context.getString(R.string.parse_server_url)).clientKey((String)null).enableLocalDataStore().build());
        ParseFacebookUtils.initialize(context);
    }
}
