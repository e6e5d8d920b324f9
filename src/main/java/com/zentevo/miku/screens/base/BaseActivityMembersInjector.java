package com.zentevo.miku.screens.base;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

public final class BaseActivityMembersInjector implements dagger.MembersInjector<BaseActivity> {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<ErrorMessageResolver> errorMessageFactoryProvider;

    /**
     * The asserts check the providers only when JVM assertions are on. Otherwise a null provider
     * fails later, when a is called.
     */
    public BaseActivityMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
                                       javax.inject.Provider<ErrorMessageResolver> errorMessageFactoryProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert errorMessageFactoryProvider != null;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
    }

    public static dagger.MembersInjector<BaseActivity> create(javax.inject.Provider<Navigator> navigatorProvider,
                                             javax.inject.Provider<ErrorMessageResolver> errorMessageFactoryProvider) {
        return new BaseActivityMembersInjector(navigatorProvider, errorMessageFactoryProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = navigatorProvider.get();
        instance.errorMessageFactory = errorMessageFactoryProvider.get();
    }
}
