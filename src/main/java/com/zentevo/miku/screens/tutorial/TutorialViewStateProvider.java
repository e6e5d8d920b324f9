/*
 * Hands the MVP library the view state of the tutorial screen.
 */
package com.zentevo.miku.screens.tutorial;

import com.arellomobile.mvp.ViewStateProvider;

public class TutorialViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a new TutorialViewState for the tutorial view.
        return new TutorialViewState();
    }
}
