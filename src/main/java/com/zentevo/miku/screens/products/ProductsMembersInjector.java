/*
 * Fills the navigator, router registry and repository fields of a ProductsFragment from Dagger
 * providers. create() and the constructor only store the three providers. injectMembers() then
 * asks each provider for a value every time a fragment is injected, so the fragment's fields are
 * unset until that call has run.
 */
package com.zentevo.miku.screens.products;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class ProductsMembersInjector implements dagger.MembersInjector<ProductsFragment> {
    private final javax.inject.Provider<DataRepository> repository;
    private final javax.inject.Provider<RouterRegistry> routerRegistryProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;

    /**
     * The parameter order differs from the field order, and field names don't hide their types,
     * so match arguments by type.
     */
    public ProductsMembersInjector(javax.inject.Provider<Navigator> navigatorProvider
            , javax.inject.Provider<RouterRegistry> routerRegistryProvider
            , javax.inject.Provider<DataRepository> repository) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and surfaces as a NullPointerException in injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert routerRegistryProvider != null;
        this.routerRegistryProvider = routerRegistryProvider;
        assert repository != null;
        this.repository = repository;
    }

    public static dagger.MembersInjector<ProductsFragment> create(
            javax.inject.Provider<Navigator> navigatorProvider
            , javax.inject.Provider<RouterRegistry> routerRegistryProvider
            , javax.inject.Provider<DataRepository> repository) {
        return new ProductsMembersInjector(
                navigatorProvider
                , routerRegistryProvider
                , repository);
    }

    @Override
    public void injectMembers(ProductsFragment instance) {
        // A null fragment is rejected before any provider is queried, so no provider is called for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes whatever its provider returns at this moment, with get called once per
        // field on every injection.
        instance.globalNavigator = navigatorProvider.get();
        instance.routerRegistry = routerRegistryProvider.get();
        instance.repository = repository.get();
    }
}
