package com.zentevo.miku.screens.results;

import com.b.a.MvpView;
import com.b.a.ViewStateProvider;
import com.b.a.b.MvpViewState;

public class ResultsViewStateFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call returns a new ResultsViewProxy, so proxies are never shared.
        return new ResultsViewProxy();
    }
}
