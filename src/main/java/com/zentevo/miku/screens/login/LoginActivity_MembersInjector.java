package com.zentevo.miku.screens.login;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.common.view.NavigationBarHelper;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;

/**
 * Fills LoginActivity's injected fields from four providers. The constructor and create both take
 * them in the order navigator, config, repository, utils.
 */
public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
    private final javax.inject.Provider<ErrorMessageResolver> configProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;
    private final javax.inject.Provider<NavigationBarHelper> utilsProvider;

    public LoginActivity_MembersInjector(javax.inject.Provider<Navigator> navigator, javax.inject.Provider<ErrorMessageResolver> config, javax.inject.Provider<DataRepository> repository, javax.inject.Provider<NavigationBarHelper> utils) {
        // These asserts run only with assertions enabled. Otherwise a null provider surfaces only
        // when a() reads it.
        assert navigator != null;
        this.navigatorProvider = navigator;
        assert config != null;
        this.configProvider = config;
        assert repository != null;
        this.repositoryProvider = repository;
        assert utils != null;
        this.utilsProvider = utils;
    }

    public static dagger.MembersInjector<LoginActivity> create(javax.inject.Provider<Navigator> navigatorProvider2, javax.inject.Provider<ErrorMessageResolver> configProvider2, javax.inject.Provider<DataRepository> repositoryProvider2, javax.inject.Provider<NavigationBarHelper> utilsProvider2) {
        return new LoginActivity_MembersInjector(navigatorProvider2, configProvider2, repositoryProvider2, utilsProvider2);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // All four fields are written on each call. Repository must be set before createPresenter
        // runs.
        instance.navigator = this.navigatorProvider.get();
        instance.errorMessageResolver = this.configProvider.get();
        instance.repository = this.repositoryProvider.get();
        instance.utils = this.utilsProvider.get();
    }
}
