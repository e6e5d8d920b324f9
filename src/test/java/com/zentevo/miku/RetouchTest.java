/*
 * Tests the retouch tab from its photo gallery through to a placed order. Before each test a
 * MediaStoreStandIn provider under the authority "media" is filled with three generated JPEGs, so
 * the gallery has three rows once storage permission is granted. The static helpers chain
 * together: gallery opens the tab, pick taps a photo and waits for the order form's nine option
 * rows, and option returns one of those rows. recycler is called before any row lookup, because
 * rows exist only after measure and layout. The tests cover the permission request and camera
 * import, a full order that uploads four files and charges the balance, and an order refused for
 * short balance that leads to buying coins.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.parse.ParseUser;
import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.products.ProductsFragment;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.SignIn;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ParseStandInServer;
import android.view.View;
import com.facebook.internal.FacebookInitProvider;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.screens.adapters.JobAdapter;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsFragment;
import com.zentevo.miku.screens.retouch.RetouchFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Wait;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import standin.MediaStoreStandIn;

// Native graphics: MediaStore.insertImage decodes the photo file with ImageDecoder.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class RetouchTest {
    /**
     * Recreated for every test by host; its dir holds the photo files, so tests can count what the
     * app imported.
     */
    private MediaStoreStandIn media;

    // The host's part: the providers a device starts before the app (facebook-core's, which
    // initializes the analytics SDK; the media store, with three photos in it).
    @Before
    public void host() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        media = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // These three files are why galleries below wait for an item count of 3.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) photo(new File(media.dir, name));
    }

    static void photo(File f) throws Exception {
        // A 40 x 30 all-black RGB JPEG: the pixels don't matter, only that the file is a real
        // image that can be decoded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
    }

    /** The screen's list (id recycler), laid out 480 x 2000 so its rows exist. */
    static RecyclerView recycler(Fragment f) {
        RecyclerView r = f.getView().findViewById(ViewIds.Id.recycler);
        // Both specs are EXACTLY, and 2000 pixels of height leaves room for every row; without
        // measure and layout, findViewHolderForAdapterPosition finds no holder.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 2000);
        return r;
    }

    /** Opens the retouch tab from the bottom menu; returns its gallery. */
    static RetouchFragment gallery(TabsActivity a) {
        // btn_retouch is on the activity's bottom menu, not inside any tab, so it is found on the
        // activity itself.
        a.findViewById(ViewIds.Id.btn_retouch).performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof RetouchFragment);
        return (RetouchFragment) TabsTest.shown(a, "retouch");
    }

    @Test
    public void galleryAsksPermissionPagesPhotosImportsAndOpensOrderForm() throws Exception {
        // No permission is granted before this start, so the gallery must request it.
        TabsActivity a = TabsTest.startSignedIn("200000000000801");
        ShadowActivity sa = Shadows.shadowOf(a);
        RetouchFragment g = gallery(a);
        // no permission yet: the gallery asks for it and stays empty
        Intent ask = sa.getNextStartedActivityForResult().intent;
        assertEquals(0, recycler(g).getAdapter().getItemCount());
        // Granting on the shadow application makes later permission checks pass; delivering the
        // result below is what triggers the app's callback.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Each entry in the results array lines up with a name, and 0 is PERMISSION_GRANTED, so
        // both permissions count as granted.
        sa.receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0, 0}));
        // 3 is the number of photos host wrote.
        Wait.until(() -> recycler(g).getAdapter().getItemCount() == 3);

        // a photo taken with the camera is imported into the media store and put first
        g.getView().findViewById(ViewIds.Id.btn_take_photo).performClick();
        Intent camera = sa.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app has already created the camera's output file in its Pictures folder; no camera
        // runs, so the test writes a real JPEG into taken[0] itself.
        File[] taken = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        photo(taken[0]);
        // The data intent is null, so the app has to read the photo from its own output file.
        sa.receiveResult(camera, Activity.RESULT_OK, null);
        // Four rows in the gallery and four files in the media dir show the photo was inserted
        // into the media store.
        Wait.until(() -> recycler(g).getAdapter().getItemCount() == 4);
        assertEquals(4, media.dir.listFiles().length);

        RecyclerView r = recycler(g);
        // Position 0 is the new camera photo; its URI ends in 4 because it was the fourth image
        // inserted.
        r.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof RetouchDetailsFragment);
        LocalPhoto picked = TabsTest.shown(a, "retouch").getArguments().getParcelable("ARGUMENT_PICTURE");
        assertEquals("content://media/external/images/media/4", picked.getLocalImageUri().toString());
    }

    /** Signed in with coins (tenths) on the server and the storage permission granted: the retouch tab's gallery. */
    static RetouchFragment gallery(String fbId, int coins) throws Exception {
        // The permission is granted before start, so this gallery loads straight away without
        // asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Signing in first gives ParseUser a current objectId that setBalance can use;
        // startSignedIn then signs in again with the same fbId.
        SignIn.as(fbId);
        // Balances are in tenths of a coin: 30 is 3 coins, 5 is half a coin.
        Backend.get().setBalance(ParseUser.getCurrentUser().getObjectId(), coins);
        RetouchFragment g = gallery(TabsTest.startSignedIn(fbId));
        Wait.until(() -> recycler(g).getAdapter().getItemCount() == 3);
        return g;
    }

    /** Taps the gallery's photo at position and waits for the order form. */
    static View pick(RetouchFragment g, int position) {
        TabsActivity a = (TabsActivity) g.getActivity();
        recycler(g).findViewHolderForAdapterPosition(position).itemView.performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof RetouchDetailsFragment);
        View form = TabsTest.shown(a, "retouch").getView();
        // The option list loads asynchronously; nine rows is the full list of category and option
        // rows.
        Wait.until(() -> recycler(TabsTest.shown(a, "retouch")).getAdapter().getItemCount() == 9);
        return form;
    }

    /** The order form's option row at position (0 = first category, 1 = its first option). */
    static View option(TabsActivity a, int position) {
        return recycler(TabsTest.shown(a, "retouch")).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void orderWithOptionCommentAndReferenceUploadsFourFilesCreatesJobAndReturnsToJobs() throws Exception {
        // the user has an earlier job, which the start's refreshAll caches
        Backend.get().storeFile("orig.jpg", new byte[]{1});
        Backend.get().addJob(SignIn.as("200000000000802").getObjectId(), "Remove the red eyes please", "orig.jpg");
        RetouchFragment g = gallery("200000000000802", 30);
        TabsActivity a = (TabsActivity) g.getActivity();
        String user = ParseUser.getCurrentUser().getObjectId();
        View form = pick(g, 0);
        // The form shows the price in whole coins; "1" here matches the 10 tenths charged below
        // (30 minus 10 leaves 20).
        assertEquals("1", ((TextView) form.findViewById(ViewIds.Id.tv_retouch_price)).getText().toString());
        option(a, 1).performClick();
        // The tap toggles the option's checkbox, which starts out unchecked.
        assertTrue(((CheckBox) option(a, 1).findViewById(ViewIds.Id.check)).isChecked());
        ((EditText) form.findViewById(ViewIds.Id.et_comment)).setText("a bit brighter");

        // add a reference photo: back to the gallery, the next pick is the reference
        form.findViewById(ViewIds.Id.btn_add_reference_photo).performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof RetouchFragment);
        // Back in the gallery, the photo at position 1 becomes the reference, not a new original;
        // the comment asserted below survives the round trip.
        View form2 = pick((RetouchFragment) TabsTest.shown(a, "retouch"), 1);
        assertEquals(View.VISIBLE, form2.findViewById(ViewIds.Id.cv_ref_photo).getVisibility());
        assertEquals("a bit brighter", ((EditText) form2.findViewById(ViewIds.Id.et_comment)).getText().toString());

        RetouchDetailsFragment details = (RetouchDetailsFragment) TabsTest.shown(a, "retouch");
        // The repository keeps the order while the user moves between form and gallery; once the
        // order is placed it is cleared to null.
        assertTrue(details.repository.getOrderState() != null);
        form2.findViewById(ViewIds.Id.btn_retouch).performClick();
        // Up to 20000 ms is allowed because four uploads and the job creation have to finish
        // before the app switches to the progress tab.
        Wait.until(() -> !a.getFragmentManager().findFragmentByTag("progress").isDetached(), 20000);
        assertEquals(a.getString(R.string.message_job_created), ShadowToast.getTextOfLatestToast());
        ParseStandInServer server = Backend.get();
        JsonObject job = server.job(server.jobIds().get(server.jobIds().size() - 1));
        assertEquals("I want:  Smooth skin a bit brighter.", job.getAsJsonArray("revisions").get(0).getAsJsonObject().get("requestText").getAsString());
        // Each key must name a non-empty stored file: the original, the reference, and a mini
        // version of each.
        for (String key : new String[]{"originalImageS3", "originalMiniImageS3", "referenceImageS3", "referenceMiniImageS3"})
            assertTrue(key, server.file(job.get(key).getAsString()).length > 0);
        // 30 tenths minus the 10-tenth price leaves 20.
        assertEquals(20, server.balance(user));
        assertEquals(null, details.repository.getOrderState());
        // the jobs list shows the server's jobs, the new one with the earlier one
        Wait.until(() -> JobsTest.rows(a) != null && ((Job) ((JobAdapter) JobsTest.rows(a).getAdapter()).getItem(1)).hasId());
    }

    @Test
    public void removedReferenceAndShortBalanceLeadToBuyingCoins() throws Exception {
        // Half a coin (5 tenths) is below the one-coin price, so placing the order must fail for
        // lack of balance.
        RetouchFragment g = gallery("200000000000803", 5);
        TabsActivity a = (TabsActivity) g.getActivity();
        // The job count is taken before the attempt, so the final assertion can show that nothing
        // was created.
        int jobs = Backend.get().jobIds().size();
        pick(g, 0);
        option(a, 1).performClick();
        TabsTest.shown(a, "retouch").getView().findViewById(ViewIds.Id.btn_add_reference_photo).performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof RetouchFragment);
        View form = pick((RetouchFragment) TabsTest.shown(a, "retouch"), 1);
        // Deleting the reference hides its card and brings back the add button, so the order goes
        // out without a reference.
        form.findViewById(ViewIds.Id.btn_delete_ref_photo).performClick();
        assertEquals(View.GONE, form.findViewById(ViewIds.Id.cv_ref_photo).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.Id.btn_add_reference_photo).getVisibility());

        form.findViewById(ViewIds.Id.btn_retouch).performClick();
        // The short-balance dialog; its positive button leads to buying coins, and
        // ProductsFragment opens in the retouch tab.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> TabsTest.shown(a, "retouch") instanceof ProductsFragment);
        assertEquals(jobs, Backend.get().jobIds().size());
    }
}
