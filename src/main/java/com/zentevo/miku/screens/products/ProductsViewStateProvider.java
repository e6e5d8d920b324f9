/*
 * Supplies the Moxy view state for the products screen by returning a fresh ProductsViewProxy from
 * getViewState.
 */
package com.zentevo.miku.screens.products;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state of the products screen
 */
public class ProductsViewStateProvider extends ViewStateProvider {

    /**
     * Each call returns a new ProductsViewProxy, so nothing is shared between calls.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ProductsViewProxy();
    }
}
