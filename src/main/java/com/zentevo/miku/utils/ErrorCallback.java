/*
 * Shared completion handler for saving the current Parse installation. It logs under the
 * ParseUtils tag only when the save failed; a null exception means success and produces no output.
 */
package com.zentevo.miku.utils;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

final class ErrorCallback implements SaveCallback
{
    public static final ErrorCallback INSTANCE;
    
    static {
        INSTANCE = new ErrorCallback();
    }
    
    @Override
    public final void done(final ParseException e) {
        final String tag = ParseUtils.getTag(ParseUtils.instance);
        if (e != null) Log.e(tag, ":  ParseInstallation.getCurrentInstallation().saveInBackground ERROR", e);
    }
}
