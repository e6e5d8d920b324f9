package com.zentevo.miku.screens.results;

import com.b.a.b.MvpViewState;
import com.b.a.b.ViewCommand;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.results.ResultsContract.ResultsContractView;

import java.util.List;

/**
 * View-state proxy given to the presenter. Each call is wrapped in a command holding exactly its
 * arguments. The command's apply replays the same call on a view.
 */
public class ResultsViewProxy extends MvpViewState<ResultsContractView> implements ResultsContractView {

    @Override
    public void showJobs(List<Job> jobs) {
        ShowJobsCommand command = new ShowJobsCommand(jobs);
        mViewCommands.a(command);

        // With no attached view the method returns here. The second mViewCommands call runs only
        // after at least one view got the call.
        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.showJobs(jobs);

        mViewCommands.b(command);
    }

    @Override
    public void showProgress(boolean progress) {
        ShowProgressCommand command = new ShowProgressCommand(progress);
        mViewCommands.a(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.showProgress(progress);

        mViewCommands.b(command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.a(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.navigateToLogin();

        mViewCommands.b(command);
    }

    @Override
    public void showError(int error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.a(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ResultsContractView v : mViews)
            v.showError(error);

        mViewCommands.b(command);
    }

    public class ShowJobsCommand extends ViewCommand<ResultsContractView> {
        public final List<Job> jobs;

        ShowJobsCommand(List<Job> jobs) {
            // Each command passes a tag and a strategy class to ViewCommand. Only OnErrorCommand
            // uses a different strategy class. The tags do not all match the method names.
            super("onJobs", com.b.a.b.a.b_2.class);
            this.jobs = jobs;
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.showJobs(jobs);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ResultsContractView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", com.b.a.b.a.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.showProgress(inProgress);
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<ResultsContractView> {

        NavigateToLoginCommand() {
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class OnErrorCommand extends ViewCommand<ResultsContractView> {
        public final int errorCode;

        OnErrorCommand(int errorCode) {
            super("onError", com.b.a.b.a.d_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ResultsContractView mvpView) {
            mvpView.showError(errorCode);
        }
    }
}
