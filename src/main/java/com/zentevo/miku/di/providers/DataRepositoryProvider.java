/*
 * Dagger factory that builds a DataRepository from six dependencies. Each dependency comes from
 * its own injected Provider, and AppModule.provideRepository combines them. The constructor only
 * stores the module and the providers. Each get() pulls a value from every provider and then calls
 * provideRepository once.
 */
package com.zentevo.miku.di.providers;

import com.google.gson.Gson;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.data.storage.ParseStorage;
import com.zentevo.miku.data.storage.RetrofitStorage;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.data.local.LocalImageStorage;
import com.zentevo.miku.data.local.room.RoomStorage;

import javax.inject.Provider;

public final class DataRepositoryProvider implements dagger.internal.Factory {
  /**
   * Module whose provideRepository combines the values fetched from the six providers below.
   */
  private final AppModule module;

  /**
   * Each of these providers is asked for its value only inside get(), not when this factory is
   * built.
   */
  private final Provider<LocalDataStore> localProvider;

  private final Provider<LocalImageStorage> localImageStorageProvider;

  private final Provider<ParseStorage> parseStorageProvider;

  private final Provider<RetrofitStorage> retrofitStorageProvider;

  private final Provider<RoomStorage> roomStorageProvider;

  private final Provider<Gson> gsonProvider;

  public DataRepositoryProvider(
      AppModule module,
      Provider<LocalDataStore> localProvider,
      Provider<LocalImageStorage> localImageStorageProvider,
      Provider<ParseStorage> parseStorageProvider,
      Provider<RetrofitStorage> retrofitStorageProvider,
      Provider<RoomStorage> roomStorageProvider,
      Provider<Gson> gsonProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint and fails later in get().
    assert module != null;
    this.module = module;
    assert localProvider != null;
    this.localProvider = localProvider;
    assert localImageStorageProvider != null;
    this.localImageStorageProvider = localImageStorageProvider;
    assert parseStorageProvider != null;
    this.parseStorageProvider = parseStorageProvider;
    assert retrofitStorageProvider != null;
    this.retrofitStorageProvider = retrofitStorageProvider;
    assert roomStorageProvider != null;
    this.roomStorageProvider = roomStorageProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call asks each provider again and runs provideRepository again, so this factory keeps no
   * instance of its own. A null repository makes checkNotNull throw a NullPointerException.
   */
  public DataRepository get() {
    // The values are passed in provideRepository's parameter order.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRepository(
            localProvider.get(),
            localImageStorageProvider.get(),
            parseStorageProvider.get(),
            retrofitStorageProvider.get(),
            roomStorageProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments as the constructor, in the same order, and
   * wraps them in a new factory.
   */
  public static dagger.internal.Factory<DataRepository> create(
      AppModule module,
      Provider<LocalDataStore> localProvider,
      Provider<LocalImageStorage> localImageStorageProvider,
      Provider<ParseStorage> parseStorageProvider,
      Provider<RetrofitStorage> retrofitStorageProvider,
      Provider<RoomStorage> roomStorageProvider,
      Provider<Gson> gsonProvider) {
    return new DataRepositoryProvider(
        module, localProvider, localImageStorageProvider, parseStorageProvider, retrofitStorageProvider, roomStorageProvider, gsonProvider);
  }
}
