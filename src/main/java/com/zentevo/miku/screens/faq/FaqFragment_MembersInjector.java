package com.zentevo.miku.screens.faq;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class FaqFragment_MembersInjector implements dagger.MembersInjector<FaqFragment> {
    private final javax.inject.Provider<Navigator> routerProvider;
    private final javax.inject.Provider<RouterRegistry> analyticsProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;

    public FaqFragment_MembersInjector(javax.inject.Provider<Navigator> routerProvider, javax.inject.Provider<RouterRegistry> analyticsProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<FaqFragment> create(javax.inject.Provider<Navigator> routerProvider, javax.inject.Provider<RouterRegistry> analyticsProvider, javax.inject.Provider<DataRepository> repositoryProvider) {
        return new FaqFragment_MembersInjector(routerProvider, analyticsProvider, repositoryProvider);
    }

    /**
     * Fills the same two fields as TabContainerFragmentMembersInjector and adds repository, which
     * provideFaqPresenter passes to the presenter.
     */
    @Override
    public void injectMembers(FaqFragment instance) {
        // A null instance throws rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.globalNavigator = this.routerProvider.get();
            instance.ciceroneHolder = this.analyticsProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
