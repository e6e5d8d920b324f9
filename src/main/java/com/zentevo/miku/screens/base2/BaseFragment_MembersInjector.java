package com.zentevo.miku.screens.base2;

import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class BaseFragment_MembersInjector implements b.a_2<TabContainerFragment> {
    private final javax.a.a_2<Navigator> routerProvider;
    private final javax.a.a_2<RouterRegistry> analyticsProvider;

    public BaseFragment_MembersInjector(javax.a.a_2<Navigator> routerProvider, javax.a.a_2<RouterRegistry> analyticsProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static b.a_2<TabContainerFragment> create(javax.a.a_2<Navigator> routerProvider, javax.a.a_2<RouterRegistry> analyticsProvider) {
        return new BaseFragment_MembersInjector(routerProvider, analyticsProvider);
    }

    @Override
    public void a(TabContainerFragment instance) {
        // A null instance throws at once rather than leaving the fields unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // routerProvider fills navigator and analyticsProvider fills ciceroneHolder; both are
            // read anew on each injection.
            instance.navigator = this.routerProvider.c();
            instance.ciceroneHolder = this.analyticsProvider.c();
        }
    }
}
