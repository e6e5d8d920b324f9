package com.zentevo.miku.screens.login;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.common.view.NavigationBarHelper;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;

/**
 * Fills LoginActivity's injected fields from four providers. The constructor and create both take
 * them in the order navigator, config, repository, utils.
 */
public final class LoginActivity_MembersInjector implements b.a_2<LoginActivity> {
    private final javax.a.a_2<ErrorMessageResolver> configProvider;
    private final javax.a.a_2<Navigator> navigatorProvider;
    private final javax.a.a_2<DataRepository> repositoryProvider;
    private final javax.a.a_2<NavigationBarHelper> utilsProvider;

    public LoginActivity_MembersInjector(javax.a.a_2<Navigator> navigator, javax.a.a_2<ErrorMessageResolver> config, javax.a.a_2<DataRepository> repository, javax.a.a_2<NavigationBarHelper> utils) {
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

    public static b.a_2<LoginActivity> create(javax.a.a_2<Navigator> navigatorProvider2, javax.a.a_2<ErrorMessageResolver> configProvider2, javax.a.a_2<DataRepository> repositoryProvider2, javax.a.a_2<NavigationBarHelper> utilsProvider2) {
        return new LoginActivity_MembersInjector(navigatorProvider2, configProvider2, repositoryProvider2, utilsProvider2);
    }

    @Override
    public void a(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // All four fields are written on each call. Repository must be set before createPresenter
        // runs.
        instance.navigator = this.navigatorProvider.c();
        instance.errorMessageFactory = this.configProvider.c();
        instance.repository = this.repositoryProvider.c();
        instance.utils = this.utilsProvider.c();
    }
}
