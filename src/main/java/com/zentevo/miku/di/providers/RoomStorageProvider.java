package com.zentevo.miku.di.providers;

import com.zentevo.miku.data.local.room.RoomStorage;

/**
 * Each get() calls provideDatabase again; whether the same RoomStorage comes back is up to the
 * module.
 */
public final class RoomStorageProvider implements b.a.b_2 {
  private final AppModule module;

  public RoomStorageProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public RoomStorage get() {
    return b.a.c_2.a(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<RoomStorage> create(AppModule module) {
    return new RoomStorageProvider(module);
  }
}
