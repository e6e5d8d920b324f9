/*
 * Stands between the presenter and the real views: each ResultsContractView call becomes a command
 * object, which the MVP library's command queue records according to its strategy and then applies
 * to every attached view. With no view attached, the call returns after recording, so commands
 * kept by their strategy reach a view that attaches later. Job, progress and login commands use
 * AddToEndStrategy and are kept in order. Error commands use SkipStrategy and are not kept for
 * later views.
 */
package com.zentevo.miku.screens.results;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.results.ResultsContract.ResultsContractView;

import java.util.List;

public class ResultsViewProxy extends MvpViewState<ResultsContractView> implements ResultsContractView {

    @Override
    public void showJobs(List<Job> jobs) {
        ShowJobsCommand command = new ShowJobsCommand(jobs);
        mViewCommands.beforeApply(command);

        // Returning here also skips afterApply, so the queue gets afterApply only once the command
        // has reached at least one view.
        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.showJobs(jobs);

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean progress) {
        ShowProgressCommand command = new ShowProgressCommand(progress);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.showProgress(progress);

        mViewCommands.afterApply(command);
    }

    /**
     * navigateToLogin and showError come from the base view contract and are proxied in the same
     * way.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.navigateToLogin();

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.showError(error);

        mViewCommands.afterApply(command);
    }

    public class ShowJobsCommand extends ViewCommand<ResultsContractView> {
        /**
         * Holds the list reference handed to showJobs, so a replay delivers that same list
         * instance.
         */
        public final List<Job> jobs;

        ShowJobsCommand(List<Job> jobs) {
            super("onJobs", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.jobs = jobs;
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.showJobs(jobs);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ResultsContractView> {
        /**
         * Replayed in order with the other kept commands, so a reattached view ends up with the
         * last progress state that was sent.
         */
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.showProgress(inProgress);
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<ResultsContractView> {

        NavigateToLoginCommand() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class OnErrorCommand extends ViewCommand<ResultsContractView> {
        public final int errorCode;

        OnErrorCommand(int errorCode) {
            // SkipStrategy means an error reaches only the views attached at that moment and is
            // not replayed after a view reattaches.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.showError(errorCode);
        }
    }
}
