/*
 * Dagger factory that supplies the RoomStorage database object by calling
 * AppModule.provideDatabase on every get().
 */
package com.zentevo.miku.di.providers;

import com.zentevo.miku.data.local.room.RoomStorage;

public final class RoomStorageProvider implements dagger.internal.Factory {
  private final AppModule module;

  public RoomStorageProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No caching happens here, so whether callers share one database object is decided by
   * provideDatabase.
   */
  public RoomStorage get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RoomStorage> create(AppModule module) {
    return new RoomStorageProvider(module);
  }
}
