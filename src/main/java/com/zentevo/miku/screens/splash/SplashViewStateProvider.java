package com.zentevo.miku.screens.splash;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Gives the library a new SplashViewState on every call to getViewState.
 */
public class SplashViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SplashViewState();
    }

}
