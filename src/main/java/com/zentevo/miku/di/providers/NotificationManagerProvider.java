package com.zentevo.miku.di.providers;

import android.app.NotificationManager;

/**
 * Every get() calls provideNotificationManager again; this class caches nothing.
 */
public final class NotificationManagerProvider implements b.a.b_2 {
  private final AppModule module;

  public NotificationManagerProvider(AppModule module) {
    // Only checked with assertions enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  public NotificationManager get() {
    return b.a.c_2.a(
        module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<NotificationManager> create(AppModule module) {
    return new NotificationManagerProvider(module);
  }
}
