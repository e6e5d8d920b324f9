package com.zentevo.miku.screens.tabs;

import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class TabContainerFragmentMembersInjector implements dagger.MembersInjector<TabContainerFragment> {
    private final javax.inject.Provider<Navigator> routerProvider;
    private final javax.inject.Provider<RouterRegistry> analyticsProvider;

    public TabContainerFragmentMembersInjector(javax.inject.Provider<Navigator> routerProvider, javax.inject.Provider<RouterRegistry> analyticsProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static dagger.MembersInjector<TabContainerFragment> create(javax.inject.Provider<Navigator> routerProvider, javax.inject.Provider<RouterRegistry> analyticsProvider) {
        return new TabContainerFragmentMembersInjector(routerProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(TabContainerFragment instance) {
        // A null instance throws at once rather than leaving the fields unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // routerProvider fills navigator and analyticsProvider fills ciceroneHolder; both are
            // read anew on each injection.
            instance.globalNavigator = this.routerProvider.get();
            instance.ciceroneHolder = this.analyticsProvider.get();
        }
    }
}
