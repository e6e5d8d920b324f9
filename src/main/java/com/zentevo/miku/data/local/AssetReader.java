/*
 * Reads a whole file from the app's bundled assets into a UTF-8 string; LocalDataStore uses it to
 * load its FAQ and privacy-policy JSON.
 */
package com.zentevo.miku.data.local;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class AssetReader {
    public static final String readAsset(Context context, String fileName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        String json = "";

        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, kotlin.text.Charsets.UTF_8);
        } catch (IOException e) {
            // An IOException, such as a missing asset, is printed and swallowed, so callers get
            // the empty string instead of an exception.
            e.printStackTrace();
        }

        return json;
    }
}
