/*
 * Dagger members injector that sets CustomPushReceiver.notificationUtils from a provider. Each
 * injectMembers call asks the provider again, so whether receivers share one NotificationUtils
 * depends on how the provider is scoped.
 */
package com.zentevo.miku.push;

public final class CustomPushReceiverInjector implements dagger.MembersInjector<com.zentevo.miku.push.CustomPushReceiver> {
    private final javax.inject.Provider<com.zentevo.miku.push.NotificationUtils> notificationUtilsProvider;
    
    public CustomPushReceiverInjector(javax.inject.Provider<com.zentevo.miku.push.NotificationUtils> notificationUtilsProvider) {
        super();
        // This check runs only when Java assertions are enabled.
        assert notificationUtilsProvider != null;
        this.notificationUtilsProvider = notificationUtilsProvider;
    }
    
    public static dagger.MembersInjector<com.zentevo.miku.push.CustomPushReceiver> create(javax.inject.Provider<com.zentevo.miku.push.NotificationUtils> notificationUtilsProvider) {
        return new CustomPushReceiverInjector(notificationUtilsProvider);
    }
    
    @java.lang.Override()
    public void injectMembers(com.zentevo.miku.push.CustomPushReceiver instance) {
        // A null receiver fails at once with a clear message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.notificationUtils = notificationUtilsProvider.get();
    }
}
