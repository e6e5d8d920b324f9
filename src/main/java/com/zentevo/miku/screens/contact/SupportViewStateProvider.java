/*
 * Lets Moxy obtain the SupportViewState that stands between the support presenter and its views.
 */
package com.zentevo.miku.screens.contact;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SupportViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // A new SupportViewState is built on every call.
        return new SupportViewState();
    }
}
