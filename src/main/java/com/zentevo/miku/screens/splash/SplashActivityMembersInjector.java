package com.zentevo.miku.screens.splash;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

/**
 * Copies one value from each provider into the activity's router, settings and repository fields.
 */
public final class SplashActivityMembersInjector implements b.a_2<SplashActivity> {

    private final javax.a.a_2<Navigator> routerProvider;
    private final javax.a.a_2<ErrorMessageResolver> settingsProvider;
    private final javax.a.a_2<DataRepository> repositoryProvider;

    public SplashActivityMembersInjector(javax.a.a_2<Navigator> routerProvider,
                                         javax.a.a_2<ErrorMessageResolver> settingsProvider,
                                         javax.a.a_2<DataRepository> repositoryProvider) {
        // These asserts are checked only when assertions are enabled; otherwise a null provider is
        // stored and fails at the first injection.
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b.a_2<SplashActivity> create(javax.a.a_2<Navigator> routerProvider,
                                               javax.a.a_2<ErrorMessageResolver> settingsProvider,
                                               javax.a.a_2<DataRepository> repositoryProvider) {
        return new SplashActivityMembersInjector(routerProvider, settingsProvider, repositoryProvider);
    }

    @Override
    public void a(SplashActivity instance) {
        // A null instance fails here with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.router = routerProvider.c();
        instance.settings = settingsProvider.c();
        instance.repository = repositoryProvider.c();
    }

}
