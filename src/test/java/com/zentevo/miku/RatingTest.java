/*
 * Walks a signed-in user from the jobs list through approve & save to the rating screen and checks
 * what a five-star rating sets off. openRating stores a small PNG, adds a job the retoucher
 * answered with it, prepares the host environment, and leaves the activity and job id in static
 * fields that RatingFeedbackTest reuses. A high rating marks the job DONE with rate 5 and queues a
 * download of the result into a Miku folder. Sharing through the FileProvider is offered once that
 * download completes, and the thank-you dialog opens the products in special-offer mode.
 */
package com.zentevo.miku;

import static com.zentevo.miku.JobsTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.facebook.internal.FacebookInitProvider;
import com.parse.ParseUser;
import com.zentevo.miku.screens.products.ProductsFragment;
import com.zentevo.miku.screens.rating.RatingFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.SignIn;
import com.zentevo.miku.testutil.Wait;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import standin.ParseStandInServer;

/** The rating screen, reached from a job in review (approve & save), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * Static so RatingFeedbackTest can reach them; each openRating call overwrites both.
     */
    static TabsActivity a;
    static String jobId;

    /**
     * An 8 by 8 RGB PNG; only its being a valid PNG file matters.
     */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Signs in as fbId, adds a job the retoucher answered and goes tabs -> job -> approve & save -> rating. */
    static RatingFragment openRating(String fbId) throws Exception {
        ParseStandInServer server = Backend.get();
        SignIn.as(fbId);
        // The file is named after fbId, so each test's file and download URL differ; the URL check
        // below expects this name.
        server.storeFile(fbId + ".png", png());
        jobId = server.addJob(ParseUser.getCurrentUser().getObjectId(), "Brighten it", fbId + ".png");
        server.retoucherReply(jobId, fbId + ".png", "Here it is");
        // the host: the manifest's FacebookInitProvider (analytics), legacy external storage, the grant
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        // a process of its own, as on a device: FileProvider keeps its roots statically, and each test has its own storage
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a = JobsTest.openTabs(fbId, 6);
        JobsTest.row(JobsTest.rows(a), 0).performClick();
        Wait.until(() -> OrderDetailTest.chat(a) != null && OrderDetailTest.chat(a).getAdapter().getItemCount() > 0);
        // Approve & save on the first chat row, the retoucher's reply, leads to the rating screen.
        JobsTest.row(OrderDetailTest.chat(a), 0).findViewById(ViewIds.Id.tv_approve_and_save).performClick();
        Wait.until(() -> shown(a, "progress", RatingFragment.class) != null);
        RatingFragment f = shown(a, "progress", RatingFragment.class);
        // The rating container must be visible before a rating is set.
        Wait.until(() -> f.getView().findViewById(ViewIds.Id.cl_rating_container).getVisibility() == View.VISIBLE);
        return f;
    }

    static android.widget.RatingBar bar(android.app.Fragment f) {
        return f.getView().findViewById(ViewIds.Id.rating_bar);
    }

    @Test
    public void highRatingApprovesDownloadsSharesAndOffersProducts() throws Exception {
        RatingFragment f = openRating("fb-j11-rating");
        bar(f).setRating(5f);
        // Setting 5 stars alone approves the job, with no further tap.
        Wait.until(() -> Backend.get().job(jobId).get("status").getAsInt() == ParseStandInServer.DONE);
        assertEquals(5, Backend.get().job(jobId).get("rate").getAsInt());

        // the thank-you offer (first high rating) -> products in special-offer mode
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // the host finishes the download and sends DOWNLOAD_COMPLETE
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one download request is queued.
        Wait.until(() -> sdm.getRequestCount() == 1);
        long id = 0;
        while (sdm.getRequest(id) == null) id++;
        assertEquals(Backend.get().fileLoadUrl() + "fb-j11-rating.png", shadowOf(sdm.getRequest(id)).getUri().toString());
        File file = new File(shadowOf(sdm.getRequest(id)).getDestination().getPath());
        // A name such as MIKU_12345678_123456.png in a folder named Miku.
        assertTrue(file.getName().matches("MIKU_\\d{8}_\\d{6}\\.png") && file.getParentFile().getName().equals("Miku"));
        // The file must exist with status SUCCESSFUL before the completion broadcast, since
        // sharing is offered only after that completion is handled.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png());
        shadowOf(sdm.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Wait.until(() -> f.getView().findViewById(ViewIds.Id.btn_share).getVisibility() == View.VISIBLE);
        f.getView().findViewById(ViewIds.Id.btn_share).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's FileProvider authority, not a file
        // path.
        assertEquals(a.getString(com.zentevo.miku.android.R.string.file_provider_authority), shared.getAuthority());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shown(a, "progress", ProductsFragment.class) != null);
        // The products opened from the thank-you offer are in special-offer mode.
        assertTrue(shown(a, "progress", ProductsFragment.class).getArguments().getBoolean("ARGUMENT_SPECIAL_OFFERS_MODE"));
    }
}
