package com.zentevo.miku.screens.feedback;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

/**
 * Fills the navigator, ciceroneHolder and repository fields of a RatingFeedbackFragment from three
 * providers.
 */
public final class FeedbackFragmentMembersInjector implements b.a_2<RatingFeedbackFragment> {
    private final javax.a.a_2<Navigator> routerProvider;

    private final javax.a.a_2<RouterRegistry> resourcesProvider;

    private final javax.a.a_2<DataRepository> repositoryProvider;

    public FeedbackFragmentMembersInjector(javax.a.a_2<Navigator> routerProvider,
            javax.a.a_2<RouterRegistry> resourcesProvider, javax.a.a_2<DataRepository> repositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise null providers are
        // accepted and fail later, in a().
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b.a_2<RatingFeedbackFragment> create(javax.a.a_2<Navigator> routerProvider,
            javax.a.a_2<RouterRegistry> resourcesProvider, javax.a.a_2<DataRepository> repositoryProvider) {
        return new FeedbackFragmentMembersInjector(routerProvider, resourcesProvider,
                repositoryProvider);
    }

    @Override
    public void a(RatingFeedbackFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls c() on every provider again. Values are not kept between calls.
        instance.navigator = routerProvider.c();
        instance.ciceroneHolder = resourcesProvider.c();
        instance.repository = repositoryProvider.c();
    }
}
