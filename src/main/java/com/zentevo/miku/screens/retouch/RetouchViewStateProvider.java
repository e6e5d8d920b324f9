package com.zentevo.miku.screens.retouch;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state for the retouch screen.
 */
public class RetouchViewStateProvider extends ViewStateProvider {

    /**
     * Creates a new view state instance.
     *
     * @return newly created view state.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Each call creates a new RetouchViewState; nothing is cached.
        return new RetouchViewState();
    }
}
