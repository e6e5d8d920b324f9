package com.zentevo.miku.screens.tutorial;

import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

/**
 * Fills TutorialActivity's navigator and errorMessageResolver fields.
 */
public final class TutorialMembersInjector implements dagger.MembersInjector<TutorialActivity> {
    /**
     * Go by the types: navigatorProvider supplies the Navigator and errorMessageResolverProvider supplies the
     * ErrorMessageResolver.
     */
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider;

    public TutorialMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider first
        // fails when injectMembers(...) dereferences it.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert errorMessageResolverProvider != null;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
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
        tutorialActivity.navigator = this.navigatorProvider.get();
        tutorialActivity.errorMessageResolver = this.errorMessageResolverProvider.get();
    }
}
