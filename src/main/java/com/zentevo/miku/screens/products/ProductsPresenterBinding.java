/*
 * Tells the Moxy library how to fill ProductsFragment's presenter field: one binding asks the
 * fragment to build the presenter and stores it back.
 */
package com.zentevo.miku.screens.products;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides list of presenter binders
 */
public class ProductsPresenterBinding extends PresenterBinder<ProductsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ProductsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ProductsFragment>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Binds the presenter field of the fragment
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ProductsFragment> {
        public PresenterBinding() {
            // The arguments name the fragment field, mark the presenter LOCAL with no custom id,
            // and give ProductsPresenter as its class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ProductsPresenter.class);
        }

        @Override
        public void bind(ProductsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast expects the presenter made by providePresenter; any other type throws
            // ClassCastException.
            target.presenter = (ProductsPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ProductsFragment target) {
            // The presenter instance is taken from the fragment's createPresenter().
            return target.createPresenter();
        }
    }
}
