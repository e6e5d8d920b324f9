package com.zentevo.miku.screens.feedback;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

/**
 * Fills the navigator, ciceroneHolder and repository fields of a RatingFeedbackFragment from three
 * providers.
 */
public final class FeedbackFragmentMembersInjector implements dagger.MembersInjector<RatingFeedbackFragment> {
    private final javax.inject.Provider<Navigator> routerProvider;

    private final javax.inject.Provider<RouterRegistry> resourcesProvider;

    private final javax.inject.Provider<DataRepository> repositoryProvider;

    public FeedbackFragmentMembersInjector(javax.inject.Provider<Navigator> routerProvider,
            javax.inject.Provider<RouterRegistry> resourcesProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise null providers are
        // accepted and fail later, in injectMembers().
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<RatingFeedbackFragment> create(javax.inject.Provider<Navigator> routerProvider,
            javax.inject.Provider<RouterRegistry> resourcesProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        return new FeedbackFragmentMembersInjector(routerProvider, resourcesProvider,
                repositoryProvider);
    }

    @Override
    public void injectMembers(RatingFeedbackFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() on every provider again. Values are not kept between calls.
        instance.globalNavigator = routerProvider.get();
        instance.ciceroneHolder = resourcesProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
