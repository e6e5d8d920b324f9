/*
 * View state for the jobs list that stands between the presenter and any attached JobsView. Every
 * method wraps its call in a command, lets mViewCommands record it according to the command's
 * strategy, then runs it on each attached view. Commands with AddToEndStrategy stay in the queue
 * and are replayed to views that attach later. Commands with SkipStrategy are never queued, so
 * they reach only the views attached at that moment.
 */
package com.zentevo.miku.screens.jobs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.jobs.JobsContract.JobsView;

import java.util.List;

/**
 * View state of the jobs list: each call is wrapped in a command, passed to mViewCommands and
 * forwarded to every attached view.
 */
public class JobsViewState extends MvpViewState<JobsView> implements JobsView {

    @Override
    public void showPromotion() {
        ShowPromotionCommand command = new ShowPromotionCommand();
        // Recording happens before the attached-view check, so a queued command is kept even when
        // no view is there to run it.
        mViewCommands.beforeApply(command);

        // With no view attached, the method stops here and afterApply is skipped; for this
        // skip-strategy command, that means the promotion is never shown.
        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.showPromotion();
        // afterApply runs only after every attached view has executed the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading commands pile up: setLoading(true) then setLoading(false) while detached are
        // both replayed in that order, leaving the indicator hidden.
        SetLoadingCommand command = new SetLoadingCommand(loading);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.setLoading(loading);
        mViewCommands.afterApply(command);
    }

    @Override
    public void switchToRetouchTab() {
        SwitchToRetouchTabCommand command = new SwitchToRetouchTabCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.switchToRetouchTab();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.showEmptyState();
        mViewCommands.afterApply(command);
    }

    @Override
    public void setJobs(List<Job> jobs) {
        // The command holds the list reference itself, so later changes to that list are seen when
        // it is replayed. Every call adds one more command, and the last list replayed is the one
        // shown.
        SetJobsCommand command = new SetJobsCommand(jobs);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.setJobs(jobs);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNewJob() {
        ShowNewJobCommand command = new ShowNewJobCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.showNewJob();
        mViewCommands.afterApply(command);
    }

    @Override
    public void scrollToTop() {
        ScrollToTopCommand command = new ScrollToTopCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.scrollToTop();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorCode) {
        // Errors are skip-strategy commands, so an error raised while no view is attached is not
        // shown later.
        ShowErrorCommand command = new ShowErrorCommand(errorCode);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.showError(errorCode);
        mViewCommands.afterApply(command);
    }

    @Override
    public void navigateToLogin() {
        // Stays queued, so each view attached after this call also receives navigateToLogin.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (JobsView view : mViews) view.navigateToLogin();
        mViewCommands.afterApply(command);
    }

    /**
     * Skip strategy: the promotion dialog is shown once to the views attached at the time and is
     * not shown again after a view is recreated.
     */
    public class ShowPromotionCommand extends ViewCommand<JobsView> {
        ShowPromotionCommand() {
            super("showVerification", SkipStrategy.class);
        }

        @Override
        public void apply(JobsView view) {
            view.showPromotion();
        }
    }

    public class SetLoadingCommand extends ViewCommand<JobsView> {
        /**
         * Public and final, so the queued command carries the exact value to replay.
         */
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(JobsView view) {
            view.setLoading(loading);
        }
    }

    public class SwitchToRetouchTabCommand extends ViewCommand<JobsView> {
        SwitchToRetouchTabCommand() {
            super("showNotFound", SkipStrategy.class);
        }

        @Override
        public void apply(JobsView view) {
            view.switchToRetouchTab();
        }
    }

    /**
     * Add-to-end strategy: a recreated view gets this command replayed and shows the empty label
     * again.
     */
    public class ShowEmptyStateCommand extends ViewCommand<JobsView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(JobsView view) {
            view.showEmptyState();
        }
    }

    public class SetJobsCommand extends ViewCommand<JobsView> {
        public final List<Job> jobs;

        SetJobsCommand(List<Job> jobs) {
            super("setJobs", AddToEndStrategy.class);
            this.jobs = jobs;
        }

        @Override
        public void apply(JobsView view) {
            view.setJobs(jobs);
        }
    }

    /**
     * Skip strategy, like scrollToTop: a scroll request made while no view is attached is dropped.
     */
    public class ShowNewJobCommand extends ViewCommand<JobsView> {
        ShowNewJobCommand() {
            super("showNewJob", SkipStrategy.class);
        }

        @Override
        public void apply(JobsView view) {
            view.showNewJob();
        }
    }

    public class ScrollToTopCommand extends ViewCommand<JobsView> {
        ScrollToTopCommand() {
            super("scrollToTop", SkipStrategy.class);
        }

        @Override
        public void apply(JobsView view) {
            view.scrollToTop();
        }
    }

    public class ShowErrorCommand extends ViewCommand<JobsView> {
        public final int errorCode;

        ShowErrorCommand(int errorCode) {
            super("onError", SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(JobsView view) {
            view.showError(errorCode);
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<JobsView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", AddToEndStrategy.class);
        }

        @Override
        public void apply(JobsView view) {
            view.navigateToLogin();
        }
    }

}
