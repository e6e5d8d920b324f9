/*
 * Declares the calls the jobs list view must accept and the one load call its presenter must
 * offer; JobsViewState implements the view side by recording and forwarding each call.
 */
package com.zentevo.miku.screens.jobs;

import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

/**
 * Contract between the jobs-in-progress list and JobProgressPresenter.
 */
public interface JobsContract {

    interface JobsView extends BaseViewContract.BaseView {
        void showPromotion();

        void setLoading(boolean loading);

        void switchToRetouchTab();

        void showEmptyState();

        void setJobs(List<Job> jobs);

        void showNewJob();

        void scrollToTop();
    }

    interface JobsPresenter {
        void loadJobs(boolean refresh, boolean showLoading);

        // Default-argument bridge: bit 1 of the mask means showLoading was omitted (default true).
        final class DefaultImpls {
            /**
             * With no super call, mask 2 forces showLoading to true. loadJobsWithDefaults(p, true,
             * false, 2, null) calls p.loadJobs(true, true), while mask 0 passes false through
             * unchanged.
             */
            public static void loadJobsWithDefaults(JobsPresenter presenter, boolean refresh, boolean showLoading, int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadJobs");
                }
                presenter.loadJobs(refresh, (mask & 2) != 0 || showLoading);
            }
        }
    }
}
