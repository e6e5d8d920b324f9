/*
 * Drives a reviewed job through a revision request that carries a reference photo chosen in the
 * retouch tab, then checks what the server stored for it. The media provider is seeded with three
 * photos and storage permissions are granted before the job opens, since the retouch grid must
 * list exactly three rows. After sending, the second message must name two uploaded files with
 * content, and the job must hold two revisions. A later reply to the retoucher's question must
 * carry no reference image, so a picked photo belongs to one message only.
 */
package com.zentevo.miku;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import com.zentevo.miku.screens.retouch.RetouchFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Wait;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import standin.MediaStoreStandIn;

/** A revision request with a reference photo picked in the retouch tab, uploaded before it is sent.
 *  Native graphics: the chat shows the picked photo's saved thumbnail (ImageView.setImageURI). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class OrderReferencePhotoTest {
    /**
     * Used for its server, jobId and chat helpers at every step; a new instance comes with each
     * test instance.
     */
    OrderDetailTest order = new OrderDetailTest();

    @Test
    public void revisionWithReferencePhotoUploadsItFirst() throws Exception {
        // The host's part: the media store with photos, the storage permission granted.
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) RetouchTest.photo(new File(media.dir, name));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        order.reviewedJob("fb-j5-ref");
        TabsActivity a = order.openJob("fb-j5-ref");
        // The reference-photo card is clicked only after the first chat row's make-more-changes
        // action has opened the request form.
        JobsTest.row(OrderDetailTest.chat(a), 0).findViewById(ViewIds.Id.tv_make_more_changes).performClick();
        OrderDetailTest.view(a, ViewIds.Id.cv_pick_reference_photo).performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof RetouchFragment);
        // All three photos must be bound before clicking, because findViewHolderForAdapterPosition
        // returns null for a position not yet laid out.
        Wait.until(() -> RetouchTest.recycler(TabsTest.shown(a, "retouch")).getAdapter().getItemCount() == 3);
        RetouchTest.recycler(TabsTest.shown(a, "retouch")).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Sending waits until the detail screen is attached again under the "progress" tag and its
        // thumbnail has a drawable, so the message is built with the picked photo in place.
        Wait.until(() -> !a.getFragmentManager().findFragmentByTag("progress").isDetached() && OrderDetailTest.detail(a) != null
                && ((ImageView) OrderDetailTest.view(a, ViewIds.Id.iv_ref_photo)).getDrawable() != null);
        order.send(a, "Make the sky like in this photo");
        Wait.until(() -> OrderDetailTest.chat(a).getAdapter().getItemCount() == 2);
        // Index 1 is the message just sent, matching the chat's count of 2.
        JsonObject sent = order.server.job(order.jobId).getAsJsonArray("messages").get(1).getAsJsonObject();
        assertTrue(order.server.file(sent.get("referenceImageS3").getAsString()).length > 0);
        assertTrue(order.server.file(sent.get("referenceMiniImageS3").getAsString()).length > 0);
        // Two revisions: the one the reviewed job already had plus the one this request added.
        assertEquals(2, order.server.job(order.jobId).getAsJsonArray("revisions").size());

        // A later text-only reply goes without the photo sent before.
        order.server.retoucherReply(order.jobId, null, "Which part of the sky?");
        // The reply reaches the chat only after this local broadcast names the job; the chat then
        // grows to three rows.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("com.zentevo.miku.ACTION_JOB_CHANGED").putExtra("EXTRA_JOB_ID", order.jobId));
        Wait.until(() -> OrderDetailTest.chat(a).getAdapter().getItemCount() == 3);
        JobsTest.row(OrderDetailTest.chat(a), 2).findViewById(ViewIds.Id.tv_reply).performClick();
        order.send(a, "The upper part, please");
        Wait.until(() -> OrderDetailTest.chat(a).getAdapter().getItemCount() == 4);
        // Message 3 is the text-only reply; the reference key must be absent altogether, not just
        // empty.
        assertFalse(order.server.job(order.jobId).getAsJsonArray("messages").get(3).getAsJsonObject().has("referenceImageS3"));
    }
}
