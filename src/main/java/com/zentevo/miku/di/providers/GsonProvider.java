/*
 * Dagger factory that supplies a Gson instance by calling AppModule.provideGson on each get().
 */
package com.zentevo.miku.di.providers;

import com.google.gson.Gson;

public final class GsonProvider implements dagger.internal.Factory {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * checkNotNull turns a null Gson into a NullPointerException instead of returning it.
   */
  public Gson get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Gson> create(AppModule module) {
    return new GsonProvider(module);
  }
}
