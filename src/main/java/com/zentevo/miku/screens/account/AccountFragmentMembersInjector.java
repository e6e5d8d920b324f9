/*
 * Dagger members injector that fills an AccountFragment's globalNavigator and repository from two
 * providers. create wraps the providers, and injectMembers calls get on each provider at every
 * injection, so the values depend on the providers' scopes. The constructor's asserts only check
 * for null providers when assertions are enabled.
 */
package com.zentevo.miku.screens.account;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;

public final class AccountFragmentMembersInjector implements dagger.MembersInjector<AccountFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;

    public AccountFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(AccountFragment instance) {
        // A null fragment fails fast with NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.globalNavigator = this.navigatorProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }

    public static dagger.MembersInjector<AccountFragment> create(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        return new AccountFragmentMembersInjector(navigatorProvider, repositoryProvider);
    }
}
