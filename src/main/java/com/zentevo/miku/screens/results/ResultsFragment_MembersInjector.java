/*
 * Dagger members injector for ResultsFragment. It holds one provider each for the navigator, the
 * router registry and the data repository, and on injectMembers it writes a value from each
 * provider into the fragment's fields. create is the static factory form of the constructor.
 */
package com.zentevo.miku.screens.results;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RouterRegistry> routerRegistryProvider;
    private final Provider<DataRepository> repositoryProvider;

    public ResultsFragment_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and throws when injectMembers calls get on it.
        assert navigatorProvider != null;

        this.navigatorProvider = navigatorProvider;
        assert routerRegistryProvider != null;

        this.routerRegistryProvider = routerRegistryProvider;
        assert repositoryProvider != null;

        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ResultsFragment> create(Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider) {
        return new ResultsFragment_MembersInjector(navigatorProvider, routerRegistryProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ResultsFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // globalNavigator alone is an inherited field. repository must be set before
            // createPresenter reads it.
            instance.globalNavigator = this.navigatorProvider.get();
            instance.routerRegistry = this.routerRegistryProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
