/*
 * Covers the progress tab's job list. A job seeded on the backend appears first, and a pull to
 * refresh picks up a second. An add-job row opens the retouch tab, and a job row opens its
 * details. OrderDetailTest reuses the helpers shown, openTabs, rows and row.
 */
package com.zentevo.miku;

import static org.junit.Assert.*;

import android.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.widget.TextView;
import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.adapters.JobAdapter;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.jobs.JobsFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.ParseStandInServer;

/** The progress tab's jobs list, as TabsActivity opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static <T extends Fragment> T shown(TabsActivity a, String tab, Class<T> type) {
        // Throws NullPointerException if no fragment has the tab tag. Returns null while the tab's
        // container holds a fragment of another type.
        Fragment f = a.getFragmentManager().findFragmentByTag(tab).getChildFragmentManager().findFragmentById(ViewIds.Id.ftc_container);
        return type.isInstance(f) ? type.cast(f) : null;
    }

    /** Starts the app signed in as fbId and waits for the progress tab's list to hold n rows. */
    static TabsActivity openTabs(String fbId, int n) throws Exception {
        TabsActivity a = TabsTest.startSignedIn(fbId);
        Wait.until(() -> rows(a) != null && rows(a).getAdapter().getItemCount() == n);
        return a;
    }

    static RecyclerView rows(TabsActivity a) {
        JobsFragment f = shown(a, "progress", JobsFragment.class);
        // Stays null until the JobsFragment is shown and has a view, so callers can check for null
        // before counting rows.
        return f == null || f.getView() == null ? null : f.getView().findViewById(ViewIds.Id.recycler);
    }

    /** The row view at position i of list, laid out first. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // Measuring and a fixed 1000 by 4000 layout make the list create its view holders, so
        // findViewHolderForAdapterPosition can find the row. A row that is not laid out would give
        // null and then a NullPointerException.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void listsJobsRefreshesAddsAndOpens() throws Exception {
        ParseStandInServer server = Backend.get();
        String user = server.addUser("fb-j5-jobs");
        server.storeFile("orig.jpg", new byte[]{1});
        String jobId = server.addJob(user, "Remove the red eyes please", "orig.jpg");
        // With one job stored for this user, the list is expected to hold six rows.
        TabsActivity a = openTabs("fb-j5-jobs", 6);
        Job job = (Job) ((JobAdapter) rows(a).getAdapter()).getItem(0);
        assertEquals(jobId, job.getId());
        // The job's mini image URL is the backend's file load URL followed by the stored file
        // name.
        assertEquals(server.fileLoadUrl() + "orig.jpg", job.getLastKnownMiniImageUrl());
        assertEquals(View.VISIBLE, row(rows(a), 0).findViewById(ViewIds.Id.tv_ready_in).getVisibility());
        // The one-time promotion dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.dialog_message_one_time_offer),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Pull to refresh picks up a new job.
        server.addJob(user, "Whiten the teeth a little", "orig.jpg");
        SwipeRefreshLayout refresh = shown(a, "progress", JobsFragment.class).getView().findViewById(ViewIds.Id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh counts as done once the second item is a job with an id.
        Wait.until(() -> ((Job) ((JobAdapter) rows(a).getAdapter()).getItem(1)).hasId());

        // An "add job" row opens the retouch tab; a job opens its details.
        row(rows(a), 2).performClick();
        // The retouch tab counts as open once its fragment is no longer detached.
        Wait.until(() -> !a.getFragmentManager().findFragmentByTag("retouch").isDetached());
        a.findViewById(ViewIds.Id.btn_in_progress).performClick();
        // After switching back, the six-row wait makes sure the list is shown again before row 0
        // is tapped.
        Wait.until(() -> rows(a) != null && rows(a).getAdapter().getItemCount() == 6);
        row(rows(a), 0).performClick();
        Wait.until(() -> shown(a, "progress", OrderDetailFragment.class) != null);
    }
}
