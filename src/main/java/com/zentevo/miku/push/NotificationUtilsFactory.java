package com.zentevo.miku.push;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtilsFactory implements b.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    
    private final javax.a.a_2<NotificationManager> notificationManagerProvider;
    
    public NotificationUtilsFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<NotificationManager> notificationManagerProvider) {
        super();
        // These assertions run only with -ea; otherwise null providers are accepted.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
    }
    
    public static b.a.b_2<com.zentevo.miku.push.NotificationUtils> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<NotificationManager> notificationManagerProvider) {
        return new NotificationUtilsFactory(contextProvider, notificationManagerProvider);
    }
    
    /**
     * Builds a fresh instance on each call and takes both dependencies from their providers each
     * time.
     */
    public com.zentevo.miku.push.NotificationUtils newNotificationUtils() {
        return new com.zentevo.miku.push.NotificationUtils(contextProvider.c(), notificationManagerProvider.c());
    }
    
    @java.lang.Override()
    public java.lang.Object c() {
        return newNotificationUtils();
    }
}
