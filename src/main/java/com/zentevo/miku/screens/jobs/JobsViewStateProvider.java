/*
 * Hands the MVP library the jobs screen's view state; building a new JobsViewState per call means
 * queued commands are never shared between two returned states.
 */
package com.zentevo.miku.screens.jobs;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies a new JobsViewState each time getViewState() is called.
 */
public class JobsViewStateProvider extends ViewStateProvider {
    public JobsViewStateProvider() {
        super();
    }
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new JobsViewState();
    }
}
