/*
 * Dagger factory that supplies the system DownloadManager through
 * AppModule.provideDownloadManager, calling it anew on every get().
 */
package com.zentevo.miku.di.providers;

import android.app.DownloadManager;

public final class DownloadManagerProvider implements dagger.internal.Factory {
  private final AppModule module;

  public DownloadManagerProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from provideDownloadManager makes checkNotNull throw a NullPointerException with the
   * given message.
   */
  public DownloadManager get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDownloadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DownloadManager> create(AppModule module) {
    return new DownloadManagerProvider(module);
  }
}
