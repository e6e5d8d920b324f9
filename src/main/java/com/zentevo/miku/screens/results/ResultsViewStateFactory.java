/*
 * Gives the MVP library a new ResultsViewProxy as the view state each time one is requested for
 * this screen.
 */
package com.zentevo.miku.screens.results;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResultsViewStateFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ResultsViewProxy();
    }
}
