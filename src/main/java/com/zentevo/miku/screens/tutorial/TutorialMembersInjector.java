package com.zentevo.miku.screens.tutorial;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

/**
 * Fills TutorialActivity's navigator and errorMessageResolver fields.
 */
public final class TutorialMembersInjector implements dagger.MembersInjector<TutorialActivity> {
    /**
     * Go by the types: dataStoreProvider supplies the Navigator and trackerProvider supplies the
     * ErrorMessageFactory.
     */
    private final javax.inject.Provider<Navigator> dataStoreProvider;
    private final javax.inject.Provider<ErrorMessageResolver> trackerProvider;

    public TutorialMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider first
        // fails when a(...) dereferences it.
        assert navigatorProvider != null;
        this.dataStoreProvider = navigatorProvider;
        assert errorMessageResolverProvider != null;
        this.trackerProvider = errorMessageResolverProvider;
    }

    public static dagger.MembersInjector<TutorialActivity> create(javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new TutorialMembersInjector(navigatorProvider, errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(TutorialActivity tutorialActivity) {
        if (tutorialActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        tutorialActivity.navigator = this.dataStoreProvider.get();
        tutorialActivity.errorMessageResolver = this.trackerProvider.get();
    }
}
