/*
 * Dagger members injector that fills LoginActivity's injected fields from four providers. It keeps
 * the providers from construction and, on each injectMembers call, asks each of them for a value
 * and assigns it, so every injection receives whatever the providers return at that moment.
 */
package com.zentevo.miku.screens.login;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.common.view.NavigationBarHelper;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;

/**
 * Fills LoginActivity's injected fields from four providers. The constructor and create both take
 * them in the order navigator, errorMessageResolver, repository, navigationBarHelper.
 */
public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the parameter
     * order matters to callers.
     */
    private final javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;
    private final javax.inject.Provider<NavigationBarHelper> navigationBarHelperProvider;

    public LoginActivity_MembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider, javax.inject.Provider<DataRepository> repositoryProvider, javax.inject.Provider<NavigationBarHelper> navigationBarHelperProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider surfaces only
        // when injectMembers() reads it.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert errorMessageResolverProvider != null;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert navigationBarHelperProvider != null;
        this.navigationBarHelperProvider = navigationBarHelperProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same four providers in the same
     * order.
     */
    public static dagger.MembersInjector<LoginActivity> create(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider, javax.inject.Provider<DataRepository> repositoryProvider, javax.inject.Provider<NavigationBarHelper> navigationBarHelperProvider) {
        return new LoginActivity_MembersInjector(navigatorProvider, errorMessageResolverProvider, repositoryProvider, navigationBarHelperProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity fails before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called once per injection, in the order navigator,
        // errorMessageResolver, repository, navigationBarHelper; if one throws, the fields after
        // it stay unset.
        instance.navigator = this.navigatorProvider.get();
        instance.errorMessageResolver = this.errorMessageResolverProvider.get();
        instance.repository = this.repositoryProvider.get();
        instance.navigationBarHelper = this.navigationBarHelperProvider.get();
    }
}
