/*
 * Dagger members injector that fills FaqFragment's injected fields from three providers, one per
 * field. create is the static factory, and each injectMembers call asks every provider for a
 * value, so whether instances are shared depends on the providers' bindings.
 */
package com.zentevo.miku.screens.faq;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class FaqFragment_MembersInjector implements dagger.MembersInjector<FaqFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<RouterRegistry> routerRegistryProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;

    public FaqFragment_MembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<RouterRegistry> routerRegistryProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        // These asserts check the providers only when the JVM runs with assertions enabled;
        // otherwise a null provider fails later, in injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert routerRegistryProvider != null;
        this.routerRegistryProvider = routerRegistryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<FaqFragment> create(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<RouterRegistry> routerRegistryProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        return new FaqFragment_MembersInjector(navigatorProvider, routerRegistryProvider, repositoryProvider);
    }

    /**
     * Fills the same two fields as TabContainerFragmentMembersInjector and adds repository, which
     * provideFaqPresenter passes to the presenter.
     */
    @Override
    public void injectMembers(FaqFragment instance) {
        if (instance == null) {
            // A null fragment fails here before any field is written.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.globalNavigator = this.navigatorProvider.get();
            instance.ciceroneHolder = this.routerRegistryProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
