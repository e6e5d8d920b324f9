/*
 * Dagger factory that yields a RetrofitProvider. On each get() it fetches a
 * RetrofitServiceProvider from the injected Provider and passes it to AppModule.provideApiService,
 * rejecting a null result.
 */
package com.zentevo.miku.di.providers;

import com.zentevo.miku.data.storage.RetrofitProvider;
import com.zentevo.miku.data.storage.RetrofitServiceProvider;

import javax.inject.Provider;

/**
 * Turns the RetrofitServiceProvider from retrofitServiceProvider into a RetrofitProvider through
 * provideApiService.
 */
public final class DataSourceProvider implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Read only inside get(), so no RetrofitServiceProvider is created while this factory is built.
   */
  private final Provider<RetrofitServiceProvider> retrofitServiceProvider;

  public DataSourceProvider(
      AppModule module, Provider<RetrofitServiceProvider> retrofitServiceProvider) {
    // The asserts only take effect when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitServiceProvider != null;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  public RetrofitProvider get() {
    // retrofitServiceProvider is asked anew on every get(), and provideApiService runs again each time.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApiService(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it returns a new, unshared factory.
   */
  public static dagger.internal.Factory<RetrofitProvider> create(
      AppModule module, Provider<RetrofitServiceProvider> retrofitServiceProvider) {
    return new DataSourceProvider(module, retrofitServiceProvider);
  }
}
