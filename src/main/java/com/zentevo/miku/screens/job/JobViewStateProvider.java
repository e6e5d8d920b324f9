/*
 * Gives the MVP library a fresh JobViewProxy as the job screen's view state each time one is
 * requested.
 */
package com.zentevo.miku.screens.job;

import com.arellomobile.mvp.ViewStateProvider;

public class JobViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new JobViewProxy();
    }
}
