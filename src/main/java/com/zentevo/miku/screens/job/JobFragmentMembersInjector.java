package com.zentevo.miku.screens.job;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.push.NotificationUtils;
import com.zentevo.miku.utils.PictureUtils;

/**
 * Fills the fields of OrderDetailFragment, including the inherited globalNavigator, so this
 * injector alone covers that field as well.
 */
public final class JobFragmentMembersInjector implements dagger.MembersInjector<OrderDetailFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<RouterRegistry> jobNavigatorProvider;
    private final javax.inject.Provider<DataRepository> repositoryProvider;
    private final javax.inject.Provider<NotificationUtils> pushManagerProvider;
    /**
     * The provider names do not match their types. jobNavigatorProvider yields RouterRegistry,
     * pushManagerProvider yields NotificationUtils and analyticsProvider yields PictureUtils. They
     * are assigned to jobNavigator, notifUtils and pictureUtils.
     */
    private final javax.inject.Provider<PictureUtils> analyticsProvider;

    public JobFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider,
                                      javax.inject.Provider<RouterRegistry> jobNavigatorProvider,
                                      javax.inject.Provider<DataRepository> repositoryProvider,
                                      javax.inject.Provider<NotificationUtils> pushManagerProvider,
                                      javax.inject.Provider<PictureUtils> analyticsProvider) {
        // These asserts run only with JVM assertions enabled. Otherwise a null provider fails when
        // a is called.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert jobNavigatorProvider != null;
        this.jobNavigatorProvider = jobNavigatorProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert pushManagerProvider != null;
        this.pushManagerProvider = pushManagerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static dagger.MembersInjector<OrderDetailFragment> create(javax.inject.Provider<Navigator> navigatorProvider,
                                                    javax.inject.Provider<RouterRegistry> jobNavigatorProvider,
                                                    javax.inject.Provider<DataRepository> repositoryProvider,
                                                    javax.inject.Provider<NotificationUtils> pushManagerProvider,
                                                    javax.inject.Provider<PictureUtils> analyticsProvider) {
        return new JobFragmentMembersInjector(navigatorProvider, jobNavigatorProvider,
                repositoryProvider, pushManagerProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(OrderDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.globalNavigator = navigatorProvider.get();
        instance.jobNavigator = jobNavigatorProvider.get();
        instance.repository = repositoryProvider.get();
        instance.notifUtils = pushManagerProvider.get();
        instance.pictureUtils = analyticsProvider.get();
    }
}
