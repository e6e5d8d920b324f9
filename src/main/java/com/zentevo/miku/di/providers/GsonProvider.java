package com.zentevo.miku.di.providers;

import com.google.a.f_2;

/**
 * Each get() calls provideGson again rather than holding one result.
 */
public final class GsonProvider implements b.a.b_2 {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public f_2 get() {
    return b.a.c_2.a(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<f_2> create(AppModule module) {
    return new GsonProvider(module);
  }
}
