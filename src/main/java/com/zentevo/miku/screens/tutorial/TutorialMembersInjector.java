package com.zentevo.miku.screens.tutorial;

import com.zentevo.miku.errors.ErrorMessageFactory;
import com.zentevo.miku.navigation.Navigator;

/**
 * Fills TutorialActivity's navigator and errorMessageFactory fields.
 */
public final class TutorialMembersInjector implements b.a_2<TutorialActivity> {
    /**
     * Go by the types: dataStoreProvider supplies the Navigator and trackerProvider supplies the
     * ErrorMessageFactory.
     */
    private final javax.a.a_2<Navigator> dataStoreProvider;
    private final javax.a.a_2<ErrorMessageFactory> trackerProvider;

    public TutorialMembersInjector(javax.a.a_2<Navigator> navigatorProvider,
            javax.a.a_2<ErrorMessageFactory> errorMessageFactoryProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider first
        // fails when a(...) dereferences it.
        assert navigatorProvider != null;
        this.dataStoreProvider = navigatorProvider;
        assert errorMessageFactoryProvider != null;
        this.trackerProvider = errorMessageFactoryProvider;
    }

    public static b.a_2<TutorialActivity> create(javax.a.a_2<Navigator> navigatorProvider,
            javax.a.a_2<ErrorMessageFactory> errorMessageFactoryProvider) {
        return new TutorialMembersInjector(navigatorProvider, errorMessageFactoryProvider);
    }

    @Override
    public void a(TutorialActivity tutorialActivity) {
        if (tutorialActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        tutorialActivity.navigator = this.dataStoreProvider.c();
        tutorialActivity.errorMessageFactory = this.trackerProvider.c();
    }
}
