/*
 * Posts and cancels job notifications, keyed by the hash of the job id. showNotification builds a
 * high-importance notification on the miku_channel_1 channel, and tapping it opens the given
 * intent. cancelNotification removes the notification posted for the same job id, because both
 * methods use jobId.hashCode() as the notification id.
 */
package com.zentevo.miku.push;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zentevo.miku.android.R;

public final class NotificationUtils {
    public static final com.zentevo.miku.push.NotificationUtils.Companion Companion = new Companion(null);
    private final android.content.Context context;
    private final android.app.NotificationManager notificationManager;
    private final java.lang.String logTag;
    
    public NotificationUtils(android.content.Context context, android.app.NotificationManager notificationManager) {
        super();
        this.context = context;
        this.notificationManager = notificationManager;
        this.logTag = "PUSH_NotificationUtils";
    }
    
    public final void cancelNotification(java.lang.String jobId) {
        // jobId must be non-null, and its hash must equal the one used when the notification was
        // posted.
        notificationManager.cancel(jobId.hashCode());
    }
    
    @SuppressLint("NewApi")
    public final void showNotification(java.lang.String title, java.lang.String message, android.content.Intent intent, java.lang.String jobId) {
        // A null or empty message posts nothing.
        if (!TextUtils.isEmpty(message)) {
            // Channels exist from Android 8.0 on, and creating a channel again with the same id
            // does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("miku_channel_1",
                        context.getString(R.string.notifications_channel_description), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            // The channel id must match the one created above for the notification to show on
            // Android 8.0 and later; the vibrate pattern waits 150 ms and then vibrates for 150
            // ms.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "miku_channel_1").setSmallIcon(R.drawable.ic_notification_small).setVibrate(new long[]{150L, 150L})
                    .setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentTitle(title).setContentText(message)
                    .setTicker(message);
            // Each job has its own request code, so FLAG_CANCEL_CURRENT replaces only that job's
            // earlier intent.
            builder.setContentIntent(PendingIntent.getActivity(context, jobId.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT));
            // The job id's hash identifies the notification, so cancelNotification can remove it.
            notificationManager.notify(jobId.hashCode(), builder.build());
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
