/*
 * Dagger members injector that fills SplashActivity's navigator, errorMessageResolver and
 * repository fields from three providers each time injectMembers is called.
 */
package com.zentevo.miku.screens.splash;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

/**
 * Copies one value from each provider into the activity's navigator, errorMessageResolver and repository fields.
 */
public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {

    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;

    public SplashActivityMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
                                         javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                         javax.inject.Provider<DataRepository> repositoryProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException on the first injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert errorMessageResolverProvider != null;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order:
     * navigator, error message resolver, repository.
     */
    public static dagger.MembersInjector<SplashActivity> create(javax.inject.Provider<Navigator> navigatorProvider,
                                               javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                               javax.inject.Provider<DataRepository> repositoryProvider) {
        return new SplashActivityMembersInjector(navigatorProvider, errorMessageResolverProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null activity fails here with a clear message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider again through get, so whether activities share instances
        // depends on how the providers are scoped.
        instance.navigator = navigatorProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
        instance.repository = repositoryProvider.get();
    }

}
