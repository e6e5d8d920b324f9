/*
 * Dagger members injector that fills the five injectable fields of an OrderDetailFragment from
 * providers captured once at construction. The constructor, or the equivalent create factory,
 * takes the providers. injectMembers then asks each provider for a value on every call, so whether
 * the fragment receives shared or new objects depends on each provider's scope. The fragment must
 * be injected before any code reads those fields.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.push.NotificationUtils;
import com.zentevo.miku.utils.PictureUtils;

/**
 * Fills the fields of OrderDetailFragment, including the inherited globalNavigator, so this
 * injector alone covers that field as well.
 */
public final class OrderDetailFragmentMembersInjector implements dagger.MembersInjector<OrderDetailFragment> {
    /**
     * Feeds globalNavigator, the one field whose name does not follow its provider's name.
     */
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<RouterRegistry> routerRegistryProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;
    private final javax.inject.Provider<NotificationUtils> notifUtilsProvider;
    /**
     * Each provider name says the type it yields. routerRegistryProvider yields RouterRegistry,
     * notifUtilsProvider yields NotificationUtils and pictureUtilsProvider yields PictureUtils. They
     * are assigned to routerRegistry, notifUtils and pictureUtils.
     */
    private final javax.inject.Provider<PictureUtils> pictureUtilsProvider;

    public OrderDetailFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
                                      javax.inject.Provider<RouterRegistry> routerRegistryProvider,
                                      javax.inject.Provider<DataRepository> repositoryProvider,
                                      javax.inject.Provider<NotificationUtils> notifUtilsProvider,
                                      javax.inject.Provider<PictureUtils> pictureUtilsProvider) {
        // These asserts run only with JVM assertions enabled. Otherwise a null provider fails when
        // injectMembers is called.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert routerRegistryProvider != null;
        this.routerRegistryProvider = routerRegistryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert notifUtilsProvider != null;
        this.notifUtilsProvider = notifUtilsProvider;
        assert pictureUtilsProvider != null;
        this.pictureUtilsProvider = pictureUtilsProvider;
    }

    /**
     * Static factory with the same effect as the constructor; it adds no checks or caching of its
     * own.
     */
    public static dagger.MembersInjector<OrderDetailFragment> create(javax.inject.Provider<Navigator> navigatorProvider,
                                                    javax.inject.Provider<RouterRegistry> routerRegistryProvider,
                                                    javax.inject.Provider<DataRepository> repositoryProvider,
                                                    javax.inject.Provider<NotificationUtils> notifUtilsProvider,
                                                    javax.inject.Provider<PictureUtils> pictureUtilsProvider) {
        return new OrderDetailFragmentMembersInjector(navigatorProvider, routerRegistryProvider,
                repositoryProvider, notifUtilsProvider, pictureUtilsProvider);
    }

    /**
     * Calling this again on the same fragment overwrites all five fields with fresh provider
     * results.
     */
    @Override
    public void injectMembers(OrderDetailFragment instance) {
        // Rejects a null target before any provider is asked, so no provider does any work for a
        // bad call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in a fixed order. If a provider's get throws, the fields before it keep
        // their new values and the ones after it stay unchanged.
        instance.globalNavigator = navigatorProvider.get();
        instance.routerRegistry = routerRegistryProvider.get();
        instance.repository = repositoryProvider.get();
        instance.notifUtils = notifUtilsProvider.get();
        instance.pictureUtils = pictureUtilsProvider.get();
    }
}
