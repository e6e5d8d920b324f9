package com.zentevo.miku.screens.account;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;

public final class AccountFragmentMembersInjector implements b.a_2<AccountFragment> {
    private final javax.a.a_2<Navigator> routerProvider;
    private final javax.a.a_2<DataRepository> repositoryProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null provider is stored and
     * fails with NullPointerException at injection.
     */
    public AccountFragmentMembersInjector(javax.a.a_2<Navigator> routerProvider, javax.a.a_2<DataRepository> repositoryProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void a(AccountFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.globalNavigator = this.routerProvider.c();
            instance.repository = this.repositoryProvider.c();
        }
    }

    public static b.a_2<AccountFragment> create(javax.a.a_2<Navigator> routerProvider, javax.a.a_2<DataRepository> repositoryProvider) {
        return new AccountFragmentMembersInjector(routerProvider, repositoryProvider);
    }
}
