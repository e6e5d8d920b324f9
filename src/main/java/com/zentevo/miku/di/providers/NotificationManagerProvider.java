/*
 * Dagger factory that supplies the system NotificationManager through
 * AppModule.provideNotificationManager each time get() is called.
 */
package com.zentevo.miku.di.providers;

import android.app.NotificationManager;

public final class NotificationManagerProvider implements dagger.internal.Factory {
  private final AppModule module;

  public NotificationManagerProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module is rejected here with a NullPointerException rather than passed on to
   * the injection site.
   */
  public NotificationManager get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NotificationManager> create(AppModule module) {
    return new NotificationManagerProvider(module);
  }
}
