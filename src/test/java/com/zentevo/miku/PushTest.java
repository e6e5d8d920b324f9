/*
 * Imitates push delivery by broadcasting the push receive intent to the app's own package and then
 * running the main looper, so receivers have handled it when push returns. A balance push makes
 * the bar reload the balance from the server. Each job push posts a notification keyed by its job
 * id's hashCode on one channel, and tapping it opens the splash screen. Only the in-review type
 * also announces the job through the local job-changed broadcast.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;
import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import standin.ParseStandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Delivers a push as Parse's push service does: the RECEIVE action with the JSON in com.parse.Data. */
    static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("com.parse.Data", json));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balancePushReloadsTheBarBalance() throws Exception {
        ParseStandInServer server = Backend.get();
        String user = server.addUser("j14-push");
        TabsActivity tabs = TabsTest.startSignedIn("j14-push");
        TextView balance = tabs.findViewById(ViewIds.Id.tv_balance);
        Wait.until(() -> balance.getText().length() > 0);
        // The balance is changed only after the bar shows its first value, so the later "42" can
        // only come from a reload after the push; 420 stored is shown as 42.
        server.setBalance(user, 420);
        push("{\"type\":\"BalanceShouldBeUpdated\"}");
        Wait.until(() -> "42".contentEquals(balance.getText()));
    }

    @Test
    public void jobPushesNotifyAndInReviewAnnouncesTheJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Collects, in order, the job id of every local job-changed broadcast.
        List<String> changed = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { changed.add(i.getStringExtra("EXTRA_JOB_ID")); }
        }, new IntentFilter("com.zentevo.miku.ACTION_JOB_CHANGED"));
        // Each case gives the push type, the job id and the expected title resource.
        Object[][] cases = {{"JobNeedClarify", "jA", R.string.notification_title_need_clarify},
                {"JobNotApproved", "jB", R.string.notification_title_not_approved},
                {"JobInReview", "jC", R.string.notification_title_in_review}};
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] c : cases) {
            push("{\"alert\":\"msg " + c[1] + "\",\"type\":\"" + c[0] + "\",\"info\":{\"jobId\":\"" + c[1] + "\"}}");
            // The notification id is the job id's hashCode, so each job has its own slot and a
            // later job's push does not replace an earlier one.
            Notification n = Shadows.shadowOf(nm).getNotification(c[1].hashCode());
            assertEquals(app.getString((Integer) c[2]), Shadows.shadowOf(n).getContentTitle().toString());
            assertEquals("msg " + c[1], Shadows.shadowOf(n).getContentText().toString());
            assertEquals("miku_channel_1", n.getChannelId());
            assertEquals(R.drawable.ic_notification_small, n.getSmallIcon().getResId());
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the start its own tap caused.
            n.contentIntent.send();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // an earlier job's notification still opens the app
        Shadows.shadowOf(nm).getNotification("jA".hashCode()).contentIntent.send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The channel's visible name comes from notifications_channel_description.
        assertEquals(app.getString(R.string.notifications_channel_description), nm.getNotificationChannel("miku_channel_1").getName().toString());
        // Only jC, the JobInReview push, was announced; the other two types notify without
        // broadcasting.
        assertEquals(List.of("jC"), changed);
    }
}
