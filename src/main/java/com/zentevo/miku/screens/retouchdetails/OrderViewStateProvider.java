/*
 * Supplies the order details screen's view state through the library's ViewStateProvider hook,
 * returning a new OrderViewState on every request.
 */
package com.zentevo.miku.screens.retouchdetails;

import com.arellomobile.mvp.ViewStateProvider;

public class OrderViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // A new OrderViewState is built on every call; nothing is cached.
        return new OrderViewState();
    }
}
