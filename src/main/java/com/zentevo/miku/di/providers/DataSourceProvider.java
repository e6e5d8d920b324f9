package com.zentevo.miku.di.providers;

import com.zentevo.miku.data.storage.RetrofitProvider;
import com.zentevo.miku.data.storage.RetrofitServiceProvider;

import javax.a.a_2;

/**
 * Turns the RetrofitServiceProvider from dataProvider into a RetrofitProvider through
 * provideApiService.
 */
public final class DataSourceProvider implements b.a.b_2 {
  private final AppModule module;

  private final a_2<RetrofitServiceProvider> dataProvider;

  public DataSourceProvider(
      AppModule module, a_2<RetrofitServiceProvider> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public RetrofitProvider get() {
    // dataProvider is asked anew on every get(), and provideApiService runs again each time.
    return b.a.c_2.a(
        module.provideApiService(dataProvider.c()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<RetrofitProvider> create(
      AppModule module, a_2<RetrofitServiceProvider> dataProvider) {
    return new DataSourceProvider(module, dataProvider);
  }
}
