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
public final class JobFragmentMembersInjector implements b.a_2<OrderDetailFragment> {
    private final javax.a.a_2<Navigator> navigatorProvider;
    private final javax.a.a_2<RouterRegistry> jobNavigatorProvider;
    private final javax.a.a_2<DataRepository> repositoryProvider;
    private final javax.a.a_2<NotificationUtils> pushManagerProvider;
    /**
     * The provider names do not match their types. jobNavigatorProvider yields RouterRegistry,
     * pushManagerProvider yields NotificationUtils and analyticsProvider yields PictureUtils. They
     * are assigned to jobNavigator, notifUtils and pictureUtils.
     */
    private final javax.a.a_2<PictureUtils> analyticsProvider;

    public JobFragmentMembersInjector(javax.a.a_2<Navigator> navigatorProvider,
                                      javax.a.a_2<RouterRegistry> jobNavigatorProvider,
                                      javax.a.a_2<DataRepository> repositoryProvider,
                                      javax.a.a_2<NotificationUtils> pushManagerProvider,
                                      javax.a.a_2<PictureUtils> analyticsProvider) {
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

    public static b.a_2<OrderDetailFragment> create(javax.a.a_2<Navigator> navigatorProvider,
                                                    javax.a.a_2<RouterRegistry> jobNavigatorProvider,
                                                    javax.a.a_2<DataRepository> repositoryProvider,
                                                    javax.a.a_2<NotificationUtils> pushManagerProvider,
                                                    javax.a.a_2<PictureUtils> analyticsProvider) {
        return new JobFragmentMembersInjector(navigatorProvider, jobNavigatorProvider,
                repositoryProvider, pushManagerProvider, analyticsProvider);
    }

    @Override
    public void a(OrderDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.globalNavigator = navigatorProvider.c();
        instance.jobNavigator = jobNavigatorProvider.c();
        instance.repository = repositoryProvider.c();
        instance.notifUtils = pushManagerProvider.c();
        instance.pictureUtils = analyticsProvider.c();
    }
}
