/*
 * Fills a PolicyFragment's injected fields from three providers: the navigator, the router
 * registry and the data repository. create is a static factory for the injector. Every
 * injectMembers call asks each provider for a value again and writes it straight into the
 * fragment's public fields.
 */
package com.zentevo.miku.screens.policy;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import javax.inject.Provider;

public final class PolicyFragmentMembersInjector implements dagger.MembersInjector<PolicyFragment> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RouterRegistry> routerRegistryProvider;
    private final Provider<DataRepository> repositoryProvider;

    /**
     * The providers are stored without null checks, so a null provider only fails when
     * injectMembers calls get() on it.
     */
    public PolicyFragmentMembersInjector(Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.routerRegistryProvider = routerRegistryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<PolicyFragment> create(Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider) {
        return new PolicyFragmentMembersInjector(navigatorProvider, routerRegistryProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(PolicyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // PolicyFragment does not declare globalNavigator itself, so this writes a field it
        // inherits.
        instance.globalNavigator = navigatorProvider.get();
        instance.routerRegistry = routerRegistryProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
