/*
 * Dagger members injector that gives a JobsFragment its navigator, router registry and repository,
 * asking each stored provider once per injectMembers call, in that order.
 */
package com.zentevo.miku.screens.jobs;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import javax.inject.Provider;

public final class JobsFragmentMembersInjector implements dagger.MembersInjector<JobsFragment> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RouterRegistry> routerRegistryProvider;
    private final Provider<DataRepository> repositoryProvider;

    public JobsFragmentMembersInjector(Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider) {
        // No null checks here: a null provider is stored as given and only fails with
        // NullPointerException when injectMembers calls it.
        this.navigatorProvider = navigatorProvider;
        this.routerRegistryProvider = routerRegistryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<JobsFragment> create(Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider) {
        return new JobsFragmentMembersInjector(navigatorProvider, routerRegistryProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(JobsFragment instance) {
        // A null target is refused before any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // globalNavigator is not declared in JobsFragment, so this writes a field the fragment
        // inherits from its base class.
        instance.globalNavigator = navigatorProvider.get();
        instance.routerRegistry = routerRegistryProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
