package com.zentevo.miku.di.providers;

import com.zentevo.miku.data.storage.RetrofitProvider;
import com.zentevo.miku.data.storage.RetrofitServiceProvider;

import javax.inject.Provider;

/**
 * Turns the RetrofitServiceProvider from dataProvider into a RetrofitProvider through
 * provideApiService.
 */
public final class DataSourceProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final Provider<RetrofitServiceProvider> dataProvider;

  public DataSourceProvider(
      AppModule module, Provider<RetrofitServiceProvider> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public RetrofitProvider get() {
    // dataProvider is asked anew on every get(), and provideApiService runs again each time.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApiService(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public Object c() {
    return get();
  }

  public static dagger.internal.Factory<RetrofitProvider> create(
      AppModule module, Provider<RetrofitServiceProvider> dataProvider) {
    return new DataSourceProvider(module, dataProvider);
  }
}
