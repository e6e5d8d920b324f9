package com.zentevo.miku.screens.faq;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

public final class FaqFragment_MembersInjector implements b.a_2<FaqFragment> {
    private final javax.a.a_2<Navigator> routerProvider;
    private final javax.a.a_2<RouterRegistry> analyticsProvider;
    private final javax.a.a_2<DataRepository> repositoryProvider;

    public FaqFragment_MembersInjector(javax.a.a_2<Navigator> routerProvider, javax.a.a_2<RouterRegistry> analyticsProvider, javax.a.a_2<DataRepository> repositoryProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b.a_2<FaqFragment> create(javax.a.a_2<Navigator> routerProvider, javax.a.a_2<RouterRegistry> analyticsProvider, javax.a.a_2<DataRepository> repositoryProvider) {
        return new FaqFragment_MembersInjector(routerProvider, analyticsProvider, repositoryProvider);
    }

    /**
     * Fills the same two fields as BaseFragment_MembersInjector and adds repository, which
     * provideFaqPresenter passes to the presenter.
     */
    @Override
    public void a(FaqFragment instance) {
        // A null instance throws rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.navigator = this.routerProvider.c();
            instance.ciceroneHolder = this.analyticsProvider.c();
            instance.repository = this.repositoryProvider.c();
        }
    }
}
