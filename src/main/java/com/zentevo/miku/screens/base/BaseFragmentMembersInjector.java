package com.zentevo.miku.screens.base;

import com.zentevo.miku.navigation.Navigator;

public final class BaseFragmentMembersInjector implements b.a_2<BaseFragment> {
    private final javax.a.a_2<Navigator> navigatorProvider;

    public BaseFragmentMembersInjector(javax.a.a_2<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static b.a_2<BaseFragment> create(javax.a.a_2<Navigator> navigatorProvider) {
        return new BaseFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void a(BaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.globalNavigator = navigatorProvider.c();
    }
}
