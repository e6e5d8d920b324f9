// Stand-in for Branch links (io.branch.referral.Branch; the served SDK needs Branch's servers): the
// session's listener gets the opened link's own query parameters as the referring JSON.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Branch {
    private static Branch instance;
    private static boolean logging;

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static void enableLogging() {
        logging = true;
    }

    public static Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        Map<String, String> params = new LinkedHashMap<>();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                params.put(name, data.getQueryParameter(name));
            }
        }
        JSONObject referringParams = new JSONObject(params);
        if (logging) {
            Log.d("Branch", "initSession, link keys: " + params.keySet());
        }
        // This stub calls the listener synchronously, before initSession returns, and passes only
        // the link's query parameters. The library answers after a round trip to Branch's servers,
        // with Branch's own keys added.
        callback.onInitFinished(referringParams, null);
        return true;
    }
}
