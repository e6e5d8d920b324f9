/*
 * Declares what the results screen's view and presenter offer each other: the view shows a job
 * list, a progress flag and the base view's calls, and the presenter loads jobs, optionally as a
 * full refresh.
 */
package com.zentevo.miku.screens.results;

import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

public interface ResultsContract {

    interface ResultsContractView extends BaseViewContract.BaseView {
        void showJobs(List<Job> jobs);
        void showProgress(boolean progress);
    }

    interface ResultsContractPresenter {
        void loadJobs(boolean full);

        // Default-argument bridge: bit 0 of the mask means "full" was omitted
        final class DefaultImpls {
            public static void loadJobsWithDefaults(ResultsContractPresenter presenter, boolean full, int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobs");
                }
                // With mask 1 the call becomes loadJobs(false) whatever full holds; with mask 0
                // the given full value passes through unchanged.
                presenter.loadJobs((mask & 1) != 0 ? false : full);
            }
        }
    }
}
