/*
 * Fills the three injected fields of a RatingFeedbackFragment from Dagger providers. The
 * constructor, or the static create factory, stores one provider per field. injectMembers then
 * pulls a value from each provider and assigns it straight to the fragment's public fields, so
 * those fields must stay non-private for this class to compile.
 */
package com.zentevo.miku.screens.feedback;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class FeedbackFragmentMembersInjector implements dagger.MembersInjector<RatingFeedbackFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;

    private final javax.inject.Provider<RouterRegistry> routerRegistryProvider;

    private final javax.inject.Provider<DataRepository> repositoryProvider;

    public FeedbackFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<RouterRegistry> routerRegistryProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise null providers are
        // accepted and fail later, in injectMembers().
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert routerRegistryProvider != null;
        this.routerRegistryProvider = routerRegistryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static factory that only forwards to the constructor, so it applies the same assertions.
     */
    public static dagger.MembersInjector<RatingFeedbackFragment> create(javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<RouterRegistry> routerRegistryProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        return new FeedbackFragmentMembersInjector(navigatorProvider, routerRegistryProvider,
                repositoryProvider);
    }

    @Override
    public void injectMembers(RatingFeedbackFragment instance) {
        // A null fragment fails here with an explicit message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() on every provider again. Values are not kept between calls.
        instance.globalNavigator = navigatorProvider.get();
        // The RouterRegistry value lands in the field named ciceroneHolder, not in a field named
        // after its type.
        instance.ciceroneHolder = routerRegistryProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
