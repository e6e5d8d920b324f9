/*
 * Dagger factory that supplies the app Context by calling AppModule.provideContext on each get()
 * and rejecting a null result.
 */
package com.zentevo.miku.di.providers;

import android.content.Context;

public final class ContextProvider implements dagger.internal.Factory {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If provideContext returns null, checkNotNull throws a NullPointerException carrying the given
   * message.
   */
  public Context get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
