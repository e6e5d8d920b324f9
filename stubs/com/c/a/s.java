// Stand-in for the analytics SDK App.initAnalytics starts (vendor not named by the code, kept under
// its obfuscated name com.c.a.s): a(context, apiKey) only logs that it was started.
package com.c.a;

import android.content.Context;
import android.util.Log;

public final class s {
    public static void a(Context context, String apiKey) {
        Log.i("Analytics", "analytics stand-in started for " + context.getPackageName());
    }
}
