/*
 * Wraps an AppModule as a Dagger factory for EventLogger. create builds the factory, and get asks
 * the module for a logger on every call.
 */
package com.zentevo.miku.di.providers;

import com.zentevo.miku.common.analytics.EventLogger;

/**
 * Supplies the module's EventLogger; each get() calls provideAnalyticsTracker afresh.
 */
public final class EventLoggerProvider implements dagger.internal.Factory {
  private final AppModule module;

  public EventLoggerProvider(AppModule module) {
    // Skipped without assertions; a null module then throws NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module is turned into an exception carrying this message, so callers of get
   * never receive null.
   */
  public EventLogger get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory is built on each call; it shares only the module passed in.
   */
  public static dagger.internal.Factory<EventLogger> create(AppModule module) {
    return new EventLoggerProvider(module);
  }
}
