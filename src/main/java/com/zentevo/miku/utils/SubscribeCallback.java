/*
 * Completion handler for the push-channel subscription that subscribeCurrentUser starts. It logs
 * either outcome at error level under the ParseUtils tag.
 */
package com.zentevo.miku.utils;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

final class SubscribeCallback implements SaveCallback
{
    public static final SubscribeCallback INSTANCE;
    
    static {
        INSTANCE = new SubscribeCallback();
    }
    
    @Override
    public final void done(final ParseException ex) {
        // A null exception means the subscription succeeded; otherwise the exception is logged
        // along with its stack trace.
        if (ex == null) {
            final String tag = ParseUtils.getTag(ParseUtils.instance);
            Log.e(tag, "successfully subscribed to the broadcast channel.");
            return;
        }
        final String tag = ParseUtils.getTag(ParseUtils.instance);
        Log.e(tag, "failed to subscribe for push", ex);
    }
}
