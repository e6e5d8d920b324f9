package com.zentevo.miku.di.providers;

import android.app.DownloadManager;

/**
 * Every get() calls provideDownloadManager again; no instance is kept here.
 */
public final class DownloadManagerProvider implements b.a.b_2 {
  private final AppModule module;

  public DownloadManagerProvider(AppModule module) {
    // Only checked with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  public DownloadManager get() {
    return b.a.c_2.a(
        module.provideDownloadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<DownloadManager> create(AppModule module) {
    return new DownloadManagerProvider(module);
  }
}
