/*
 * Dagger factory that builds a NotificationUtils from a context provider and a notification
 * manager provider. Unlike NavigatorFactory, create returns a new factory on each call. Every get
 * builds a new NotificationUtils from the providers' current values, and nothing is cached here.
 */
package com.zentevo.miku.push;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtilsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    
    private final javax.inject.Provider<NotificationManager> notificationManagerProvider;
    
    public NotificationUtilsFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NotificationManager> notificationManagerProvider) {
        super();
        // These checks run only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
    }
    
    public static dagger.internal.Factory<com.zentevo.miku.push.NotificationUtils> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NotificationManager> notificationManagerProvider) {
        return new NotificationUtilsFactory(contextProvider, notificationManagerProvider);
    }
    
    public com.zentevo.miku.push.NotificationUtils newNotificationUtils() {
        // Java evaluates the arguments left to right, so the context provider is read before the
        // manager provider.
        return new com.zentevo.miku.push.NotificationUtils(contextProvider.get(), notificationManagerProvider.get());
    }
    
    @java.lang.Override()
    public java.lang.Object get() {
        return newNotificationUtils();
    }
}
