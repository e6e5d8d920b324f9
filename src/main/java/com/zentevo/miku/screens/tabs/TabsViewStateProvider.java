/*
 * Supplies the MVP library with the view state of the tabs screen, which is a TabsViewProxy.
 */
package com.zentevo.miku.screens.tabs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Реализация {@link ViewStateProvider} для экрана вкладок.
 */
public class TabsViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new TabsViewProxy on every call, so no command queue is shared between calls.
        return new TabsViewProxy();
    }
}
