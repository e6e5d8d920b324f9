/*
 * Dagger members injector that fills the navigator and errorMessageResolver fields of a
 * BaseActivity from two providers. The providers are held from construction, and each
 * injectMembers call asks both for a value and writes the public fields directly. Until that
 * happens, BaseActivity's getNavigator and showErrorMessage throw.
 */
package com.zentevo.miku.screens.base;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

public final class BaseActivityMembersInjector implements dagger.MembersInjector<BaseActivity> {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * The asserts check the providers only when JVM assertions are on. Otherwise a null provider
     * fails later, when injectMembers is called.
     */
    public BaseActivityMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
                                       javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert errorMessageResolverProvider != null;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    /**
     * Static factory that only forwards to the constructor, so each call yields a new injector
     * holding the same providers.
     */
    public static dagger.MembersInjector<BaseActivity> create(javax.inject.Provider<Navigator> navigatorProvider,
                                             javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new BaseActivityMembersInjector(navigatorProvider, errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // The null check comes before any provider is asked, so a null instance costs no get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = navigatorProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
    }
}
