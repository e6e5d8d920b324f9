/*
 * Opens a reviewed job, taps the second of two rows in the revisions strip, and checks that the
 * preview pager holds both revisions and starts on the tapped one. The back button must then put
 * the order detail screen back in the "progress" container.
 */
package com.zentevo.miku;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.photopreview.PhotoPreviewFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A job's revision results in the preview pager, opened from the chat's revision strip. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
    @Test
    public void showsChosenRevisionAndGoesBack() throws Exception {
        OrderDetailTest order = new OrderDetailTest();
        order.reviewedJob("fb-j5-preview");
        TabsActivity a = order.openJob("fb-j5-preview");
        RecyclerView revisions = (RecyclerView) OrderDetailTest.view(a, ViewIds.Id.rv_revisions);
        Wait.until(() -> revisions.getAdapter().getItemCount() == 2);
        // Row 1 is tapped so that the current-item check of 1 differs from the pager's default of
        // 0.
        JobsTest.row(revisions, 1).performClick();
        Wait.until(() -> JobsTest.shown(a, "progress", PhotoPreviewFragment.class) != null);
        // Preview and detail are both found under the "progress" tag, so the preview replaces the
        // detail there and back restores it.
        PhotoPreviewFragment preview = JobsTest.shown(a, "progress", PhotoPreviewFragment.class);
        ViewPager pager = preview.getView().findViewById(ViewIds.Id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        preview.getView().findViewById(ViewIds.Id.btn_back).performClick();
        Wait.until(() -> JobsTest.shown(a, "progress", OrderDetailFragment.class) != null);
    }
}
