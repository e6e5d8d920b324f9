package com.zentevo.miku.screens.results;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. Each provider is read once per injectMembers call.
 */
public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
    private final Provider<Navigator> componentProvider;
    private final Provider<RouterRegistry> helperProvider;
    private final Provider<DataRepository> repositoryProvider;

    public ResultsFragment_MembersInjector(Provider<Navigator> componentProvider, Provider<RouterRegistry> helperProvider, Provider<DataRepository> repositoryProvider) {
        // These checks are asserts and run only with assertions enabled. Otherwise a null provider
        // is stored and fails on the first injection.
        assert componentProvider != null;

        this.componentProvider = componentProvider;
        assert helperProvider != null;

        this.helperProvider = helperProvider;
        assert repositoryProvider != null;

        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ResultsFragment> create(Provider<Navigator> componentProvider, Provider<RouterRegistry> helperProvider, Provider<DataRepository> repositoryProvider) {
        return new ResultsFragment_MembersInjector(componentProvider, helperProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ResultsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // globalNavigator and helper are inherited fields. repository must be set before
            // createPresenter reads it.
            instance.globalNavigator = this.componentProvider.get();
            instance.helper = this.helperProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
