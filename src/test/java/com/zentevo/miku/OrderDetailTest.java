/*
 * Tests a job's chat, opened from the progress tab, against the test backend. reviewedJob signs
 * in, stores an original and a result file and adds a job that the retoucher has answered. openJob
 * opens that job from the list's first row and waits for chat messages. The tests cover revisions
 * and reloads, a finished job's download and delete, and the rules for sending a message.
 */
package com.zentevo.miku;

import static org.junit.Assert.*;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.adapters.JobAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import com.parse.ParseCloud;
import com.parse.ParseUser;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.SignIn;
import com.zentevo.miku.testutil.Wait;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ParseStandInServer;

/** A job's chat from the progress tab, against the stand-in backend and its retoucher. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Every test reads and changes state on this one backend object. reviewedJob sets jobId, and
     * later checks reuse it.
     */
    ParseStandInServer server = Backend.get();
    String jobId;

    /** Places a job for fbId's user that the retoucher answered with a result. */
    String reviewedJob(String fbId) throws Exception {
        SignIn.as(fbId);
        server.storeFile("orig.jpg", new byte[]{1});
        server.storeFile("res.jpg", new byte[]{2});
        // The job belongs to the user just signed in, so it shows up in that user's progress tab.
        jobId = server.addJob(ParseUser.getCurrentUser().getObjectId(), "Brighten the sky please", "orig.jpg");
        server.retoucherReply(jobId, "res.jpg", "Here is your photo");
        return jobId;
    }

    /** Opens the (only) job from the progress tab. */
    TabsActivity openJob(String fbId) throws Exception {
        // Six rows are expected, as in JobsTest, with the job at position 0.
        TabsActivity a = JobsTest.openTabs(fbId, 6);
        JobsTest.row(JobsTest.rows(a), 0).performClick();
        Wait.until(() -> chat(a) != null && chat(a).getAdapter().getItemCount() > 0);
        return a;
    }

    static OrderDetailFragment detail(TabsActivity a) { return JobsTest.shown(a, "progress", OrderDetailFragment.class); }

    static RecyclerView chat(TabsActivity a) {
        OrderDetailFragment f = detail(a);
        return f == null || f.getView() == null ? null : f.getView().findViewById(ViewIds.Id.rv_chat);
    }

    /**
     * Throws NullPointerException when no OrderDetailFragment is shown in the progress tab.
     */
    static View view(TabsActivity a, int id) { return detail(a).getView().findViewById(id); }

    void send(TabsActivity a, String text) {
        ((EditText) view(a, ViewIds.Id.et_input)).setText(text);
        view(a, ViewIds.Id.cv_send).performClick();
    }

    @Test
    public void chatRevisionsAndReload() throws Exception {
        reviewedJob("fb-j5-order");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted under the hash code of the job id, the id that opening the job
        // is expected to cancel.
        nm.notify(jobId.hashCode(), new Notification());
        TabsActivity a = openJob("fb-j5-order");
        RecyclerView revisions = (RecyclerView) view(a, ViewIds.Id.rv_revisions);
        assertEquals(2, revisions.getAdapter().getItemCount()); // the original and the result
        // The opened job's notification is cancelled.
        Wait.until(() -> Shadows.shadowOf(nm).getNotification(jobId.hashCode()) == null);

        // "Make more changes" opens the input; the request goes to the server as a new revision.
        JobsTest.row(chat(a), 0).findViewById(ViewIds.Id.tv_make_more_changes).performClick();
        assertEquals(View.VISIBLE, view(a, ViewIds.Id.cl_input).getVisibility());
        send(a, "Make the sky a bit bluer");
        // The sent request adds a second chat message and a second revision on the server.
        Wait.until(() -> chat(a).getAdapter().getItemCount() == 2);
        assertEquals(2, server.job(jobId).getAsJsonArray("revisions").size());

        // The retoucher answers; the push broadcast reloads the chat.
        server.retoucherReply(jobId, "res.jpg", "Bluer now");
        // The broadcast's action and EXTRA_JOB_ID extra name the changed job. After it, the chat
        // and revision lists both grow to three.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("com.zentevo.miku.ACTION_JOB_CHANGED").putExtra("EXTRA_JOB_ID", jobId));
        Wait.until(() -> chat(a).getAdapter().getItemCount() == 3 && revisions.getAdapter().getItemCount() == 3);
    }

    @Test
    public void finishedJobDownloadsAndDeletes() throws Exception {
        reviewedJob("fb-j5-done");
        server.storeFile("final", new byte[]{3}); // a result file named without an extension
        // This second reply makes "final" the latest result, so it is the file the download below
        // must request.
        server.retoucherReply(jobId, "final", "Final version");
        TabsActivity a = openJob("fb-j5-done");
        Map<String, Object> rate = new HashMap<>();
        rate.put("jobId", jobId);
        rate.put("rate", 5);
        // The job is approved with rate 5 through the approveJob cloud function, and the broadcast
        // then reloads it as finished.
        ParseCloud.callFunction("approveJob", rate);
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("com.zentevo.miku.ACTION_JOB_CHANGED").putExtra("EXTRA_JOB_ID", jobId));
        Wait.until(() -> view(a, ViewIds.Id.btn_delete).getVisibility() == View.VISIBLE);
        // a finished job's chat takes no input: it opens only through the presenter's showInput
        assertEquals(View.GONE, view(a, ViewIds.Id.cl_input).getVisibility());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        view(a, ViewIds.Id.btn_download).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        Wait.until(() -> Shadows.shadowOf(dm).getRequestCount() == 1);
        // Exactly one request is made, for the file load URL plus "final", with no extension
        // added.
        assertEquals(server.fileLoadUrl() + "final", Shadows.shadowOf(Shadows.shadowOf(dm).getRequest(0)).getUri().toString());

        // A delete the server refuses shows its error and keeps the chat open.
        server.refuseDelete(true);
        // The delete asks for confirmation first, and the next line presses the dialog's positive
        // button.
        view(a, ViewIds.Id.btn_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> a.getString(R.string.error_message_delete_job).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.job(jobId));
        // After the refusal, the job is still on the server and the detail fragment stays shown.
        assertNotNull(detail(a));
        // The refusal is switched off again so the second delete can go through.
        server.refuseDelete(false);

        // Delete after confirmation: gone from the server, back on the list, which reloads (result 11).
        view(a, ViewIds.Id.btn_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends when the job is gone from the server and the list's first item is an entry
        // without an id.
        Wait.until(() -> server.job(jobId) == null && JobsTest.rows(a) != null
                && !((Job) ((JobAdapter) JobsTest.rows(a).getAdapter()).getItem(0)).hasId());
    }

    @Test
    public void sendingRules() throws Exception {
        reviewedJob("fb-j5-rules");
        // A reply with no file carries only a question, so the job keeps its single revision.
        server.retoucherReply(jobId, null, "Which eye do you mean?");
        TabsActivity a = openJob("fb-j5-rules");
        Wait.until(() -> chat(a).getAdapter().getItemCount() == 2);
        // The reply control on the retoucher's question row opens the input.
        JobsTest.row(chat(a), 1).findViewById(ViewIds.Id.tv_reply).performClick();
        // Under 15 characters: refused with the limit named, the send button usable again.
        send(a, "The left one");
        // "The left one" has 12 characters, 3 short of 15, so the toast names 15 as the required
        // length.
        assertEquals(a.getString(R.string.format_required_length, 15), ShadowToast.getTextOfLatestToast());
        assertTrue(view(a, ViewIds.Id.cv_send).isClickable());
        // A job that is not in review gets a message, not a new revision.
        send(a, "The left one, please");
        // "The left one, please" has 20 characters and is accepted as a third chat message.
        Wait.until(() -> chat(a).getAdapter().getItemCount() == 3);
        // The revision count stays at 1, the count that reviewedJob left.
        assertEquals(1, server.job(jobId).getAsJsonArray("revisions").size());
    }
}
