package com.zentevo.miku.screens.products;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class ProductsMembersInjector implements b.a_2<ProductsFragment> {
    private final javax.a.a_2<DataRepository> repository;
    private final javax.a.a_2<RouterRegistry> analytics;
    private final javax.a.a_2<Navigator> preferences;

    /**
     * The parameter order differs from the field order, and field names don't match their types,
     * so match arguments by type.
     */
    public ProductsMembersInjector(javax.a.a_2<Navigator> preferences
            , javax.a.a_2<RouterRegistry> analytics
            , javax.a.a_2<DataRepository> repository) {
        // These checks run only with assertions enabled; otherwise a null provider fails later
        // with a NullPointerException when injecting.
        assert preferences != null;
        this.preferences = preferences;
        assert analytics != null;
        this.analytics = analytics;
        assert repository != null;
        this.repository = repository;
    }

    public static b.a_2<ProductsFragment> create(
            javax.a.a_2<Navigator> preferences
            , javax.a.a_2<RouterRegistry> analytics
            , javax.a.a_2<DataRepository> repository) {
        return new ProductsMembersInjector(
                preferences
                , analytics
                , repository);
    }

    @Override
    public void a(ProductsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.globalNavigator = preferences.c();
        instance.routerRegistry = analytics.c();
        instance.repository = repository.c();
    }
}
