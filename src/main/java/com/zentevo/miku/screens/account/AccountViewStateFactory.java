/*
 * Gives Moxy a new AccountViewState on every getViewState call, so no view state instance is
 * shared.
 */
package com.zentevo.miku.screens.account;

import com.arellomobile.mvp.ViewStateProvider;

public class AccountViewStateFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new AccountViewState();
    }
}
