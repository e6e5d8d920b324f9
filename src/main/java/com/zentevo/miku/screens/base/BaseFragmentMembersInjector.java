package com.zentevo.miku.screens.base;

import com.zentevo.miku.navigation.Navigator;

public final class BaseFragmentMembersInjector implements dagger.MembersInjector<BaseFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;

    public BaseFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static dagger.MembersInjector<BaseFragment> create(javax.inject.Provider<Navigator> navigatorProvider) {
        return new BaseFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.globalNavigator = navigatorProvider.get();
    }
}
