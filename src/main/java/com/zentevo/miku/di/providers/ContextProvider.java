package com.zentevo.miku.di.providers;

import android.content.Context;

/**
 * Every get() calls provideContext again; this class keeps no instance of its own.
 */
public final class ContextProvider implements b.a.b_2 {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Context get() {
    return b.a.c_2.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
