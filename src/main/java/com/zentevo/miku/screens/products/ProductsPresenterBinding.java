package com.zentevo.miku.screens.products;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides list of presenter binders
 */
public class ProductsPresenterBinding extends i<ProductsFragment> {

    /**
     * Returns a one-element list because the fragment has a single presenter field.
     */
    @Override
    public List<com.b.a.a.a_2<ProductsFragment>> a() {
        List<com.b.a.a.a_2<ProductsFragment>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Binds the presenter field of the fragment
     */
    public class PresenterBinding extends com.b.a.a.a_2<ProductsFragment> {
        public PresenterBinding() {
            super("presenter", com.b.a.a.b_2.LOCAL, null, ProductsPresenter.class);
        }

        @Override
        public void a(ProductsFragment target, com.b.a.f_2 presenter) {
            // The cast throws ClassCastException unless the supplied presenter is a
            // ProductsPresenter.
            target.presenter = (ProductsPresenter) presenter;
        }

        @Override
        public com.b.a.f_2<?> b(ProductsFragment target) {
            // The presenter instance is taken from the fragment's onMessageSent().
            return target.onMessageSent();
        }
    }
}
