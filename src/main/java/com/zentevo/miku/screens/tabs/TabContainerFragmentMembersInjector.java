/*
 * Fills the Navigator and RouterRegistry fields of a TabContainerFragment from two providers
 * handed in at construction. create is a static shortcut for the constructor. injectMembers copies
 * one value from each provider into the fragment.
 */
package com.zentevo.miku.screens.tabs;

import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class TabContainerFragmentMembersInjector implements dagger.MembersInjector<TabContainerFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<RouterRegistry> routerRegistryProvider;

    public TabContainerFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<RouterRegistry> routerRegistryProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored as is and fails with NullPointerException only when injectMembers calls get on
        // it.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert routerRegistryProvider != null;
        this.routerRegistryProvider = routerRegistryProvider;
    }

    /**
     * Each call builds a new injector over the same two providers.
     */
    public static dagger.MembersInjector<TabContainerFragment> create(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<RouterRegistry> routerRegistryProvider) {
        return new TabContainerFragmentMembersInjector(navigatorProvider, routerRegistryProvider);
    }

    @Override
    public void injectMembers(TabContainerFragment instance) {
        // A null instance throws at once rather than leaving the fields unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // navigatorProvider fills globalNavigator and routerRegistryProvider fills ciceroneHolder; both are
            // read anew on each injection.
            instance.globalNavigator = this.navigatorProvider.get();
            instance.ciceroneHolder = this.routerRegistryProvider.get();
        }
    }
}
