/*
 * Drives the progress tab's results screen from empty to filled. A newly added user first sees the
 * "No results yet" message. The test then puts one approved job and one open job on
 * ParseStandInServer and fires the swipe-to-refresh listener directly. Only the approved job may
 * appear, with the retoucher's result file as its thumbnail, and tapping its row must open
 * OrderDetailFragment inside the same tab. Every step waits with Wait.until because loading and
 * fragment transactions finish asynchronously.
 */
package com.zentevo.miku;

import static com.zentevo.miku.JobsTest.shown;
import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.parse.ParseCloud;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.adapters.JobResultAdapter;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.jobs.JobsFragment;
import com.zentevo.miku.screens.results.ResultsFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.ParseStandInServer;

/** The results screen from the progress tab's results button, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    @Test
    public void emptyThenRefreshedResultOpensDetails() throws Exception {
        ParseStandInServer server = Backend.get();
        String user = server.addUser("fb-j10-results");
        // The Facebook id passed here is the same one given to addUser, so the signed-in session
        // is that user's.
        TabsActivity a = TabsTest.startSignedIn("fb-j10-results");
        Wait.until(() -> shown(a, "progress", JobsFragment.class) != null);
        // The results button sits on the progress tab's JobsFragment, so that fragment has to be
        // shown before it is clicked.
        shown(a, "progress", JobsFragment.class).getView().findViewById(ViewIds.Id.btn_results).performClick();
        Wait.until(() -> shown(a, "progress", ResultsFragment.class) != null);
        View v = shown(a, "progress", ResultsFragment.class).getView();
        TextView empty = v.findViewById(ViewIds.Id.tv_empty);
        // The first load is asynchronous, so the empty label can only be read once it becomes
        // visible.
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results yet", empty.getText().toString());

        // One finished job (the retoucher's result, approved) and one still in progress.
        server.storeFile("j10.png", new byte[]{1});
        String done = server.addJob(user, "Sharpen it", "j10.png");
        // The retoucher's reply attaches j10-result.png to the first job, and the approveJob cloud
        // call with rate 5 then finishes it.
        server.retoucherReply(done, "j10-result.png", "Done");
        Map<String, Object> rate = new HashMap<>();
        rate.put("jobId", done);
        rate.put("rate", 5);
        ParseCloud.callFunction("approveJob", rate);
        // This second job is never replied to or approved, so it must not reach the results list.
        server.addJob(user, "Crop it", "j10.png");
        // The refresh listener sits in SwipeRefreshLayout's private field mListener, so it is read
        // by reflection and onRefresh is called directly instead of simulating a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v.findViewById(ViewIds.Id.swiperefresh))).onRefresh();
        RecyclerView grid = v.findViewById(ViewIds.Id.recycler);
        // A count of 1 rather than 2 shows that the job still in progress is left out.
        Wait.until(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        Job job = (Job) ((JobResultAdapter) grid.getAdapter()).getItem(0);
        assertEquals(done, job.getId());
        // The thumbnail is the file-load prefix plus the result's name, j10-result.png, not the
        // uploaded original j10.png.
        assertEquals(server.fileLoadUrl() + "j10-result.png", job.getLastKnownMiniImageUrl());

        JobsTest.row(grid, 0).performClick();
        Wait.until(() -> shown(a, "progress", OrderDetailFragment.class) != null);
    }
}
