/*
 * Lets the MVP library obtain a view state for the feedback screen; nothing is cached here, so
 * each request gets its own command history.
 */
package com.zentevo.miku.screens.feedback;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies the FeedbackViewState used as the FeedbackView proxy.
 */
public class FeedbackViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Returns a new instance on every call.
        return new FeedbackViewState();
    }
}
