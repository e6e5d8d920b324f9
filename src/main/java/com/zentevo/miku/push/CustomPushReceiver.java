/*
 * Receives pushes from the Parse SDK, turns their JSON payload into a PushEntity, and then either
 * signals a balance refresh or shows a notification. Before handlePush runs, onPushReceive injects
 * notificationUtils and stores the context and the raw intent in fields. sendJobChangedBroadcast
 * reads the stored context, and showNotification copies the stored intent's extras. Broadcasts go
 * through LocalBroadcastManager, so only receivers inside this app get them.
 */
package com.zentevo.miku.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.ParsePushBroadcastReceiver;
import com.zentevo.miku.App;
import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.splash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomPushReceiver extends ParsePushBroadcastReceiver {
    public NotificationUtils notificationUtils;
    private Intent lastIntent;
    private Context context;
    private final String logTag = "PUSH_CustomPushReceiver";
    
    /**
     * Balance updates produce only this broadcast and no notification.
     */
    private final void sendBalanceInvalidBroadcast(Context ctx) {
        android.support.v4.content.LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.zentevo.miku.BALANCE_INVALID"));
    }
    
    private final void handlePush(Context context, PushEntity pushEntity) {
        String title = "";
        // A type that matches none of the checks below, including NOT_SPECIFIED, leaves the title
        // empty but still goes on to the notification.
        String type = pushEntity.getType();
        // Comparing from the constant's side means a null type simply matches nothing instead of
        // throwing.
        if (PushEventType.JOB_NEED_CLARIFY.getType().equals(type)) {
            title = context.getString(R.string.notification_title_need_clarify);
        } else if (PushEventType.JOB_NOT_APPROVED.getType().equals(type)) {
            title = context.getString(R.string.notification_title_not_approved);
        } else if (PushEventType.JOB_IN_REVIEW.getType().equals(type)) {
            title = context.getString(R.string.notification_title_in_review);
            sendJobChangedBroadcast(pushEntity.getInfo().getJobId());
        }
        // Tapping the notification reopens the app through SplashActivity, with the push extras
        // attached.
        Intent intent = new Intent(context, SplashActivity.class);
        showNotification(title, pushEntity.getMessage(), intent, pushEntity.getInfo().getJobId());
    }
    
    private final void sendJobChangedBroadcast(String jobId) {
        if (context != null) {
            Intent intent = new Intent("com.zentevo.miku.ACTION_JOB_CHANGED");
            intent.putExtra("EXTRA_JOB_ID", jobId);
            android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
    
    private final void showNotification(String title, String message, Intent intent, String jobId) {
        // Carries the extras of the received push over to the notification's intent.
        if (lastIntent != null && lastIntent.getExtras() != null) {
            intent.putExtras(lastIntent.getExtras());
        }
        // NEW_TASK is required to start an activity from outside an activity context, and
        // CLEAR_TASK replaces any existing task with the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotification(title, message, intent, jobId);
    }
    
    @java.lang.Override()
    protected void onPushReceive(Context context, Intent intent) {
        // Fills notificationUtils before handlePush can use it.
        App.holder.getAppComponent().inject(this);
        this.context = context;
        try {
            Bundle extras = intent.getExtras();
            // Parse delivers the payload as a JSON string under the com.parse.Data extra.
            JSONObject json = new JSONObject(extras.getString("com.parse.Data"));
            Log.d(logTag, "Push received: " + json);
            PushEntity pushEntity = new Gson().fromJson(json.toString(), PushEntity.class);
            if (PushEventType.BALANCE_UPDATE.getType().equals(pushEntity.getType())) {
                sendBalanceInvalidBroadcast(context);
            } else {
                // Stored before handlePush so that showNotification can copy this intent's extras.
                lastIntent = intent;
                handlePush(context, pushEntity);
            }
        } catch (JSONException e) {
            Log.e(logTag, "Push message json exception: " + e.getMessage());
        }
    }
    
    public CustomPushReceiver() {
        super();
    }
}
