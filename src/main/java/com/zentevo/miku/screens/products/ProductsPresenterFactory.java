package com.zentevo.miku.screens.products;

import com.b.a.l;

/**
 * Provides the view state of the products screen
 */
public class ProductsPresenterFactory extends l {

    /**
     * Each call returns a new ProductsViewProxy, so nothing is shared between calls.
     */
    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        return new ProductsViewProxy();
    }
}
