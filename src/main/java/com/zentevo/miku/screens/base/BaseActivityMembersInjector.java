package com.zentevo.miku.screens.base;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

public final class BaseActivityMembersInjector implements b.a_2<BaseActivity> {
    private final javax.a.a_2<Navigator> navigatorProvider;
    private final javax.a.a_2<ErrorMessageResolver> errorMessageFactoryProvider;

    /**
     * The asserts check the providers only when JVM assertions are on. Otherwise a null provider
     * fails later, when a is called.
     */
    public BaseActivityMembersInjector(javax.a.a_2<Navigator> navigatorProvider,
                                       javax.a.a_2<ErrorMessageResolver> errorMessageFactoryProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert errorMessageFactoryProvider != null;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
    }

    public static b.a_2<BaseActivity> create(javax.a.a_2<Navigator> navigatorProvider,
                                             javax.a.a_2<ErrorMessageResolver> errorMessageFactoryProvider) {
        return new BaseActivityMembersInjector(navigatorProvider, errorMessageFactoryProvider);
    }

    @Override
    public void a(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = navigatorProvider.c();
        instance.errorMessageFactory = errorMessageFactoryProvider.c();
    }
}
