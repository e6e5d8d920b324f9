package com.zentevo.miku.di.providers;

import com.google.gson.Gson;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.data.storage.ParseStorage;
import com.zentevo.miku.data.storage.RetrofitStorage;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.data.local.LocalImageStorage;
import com.zentevo.miku.data.local.room.RoomStorage;

import javax.inject.Provider;

/**
 * Builds the repository from six upstream providers. Each get() pulls a value from all six and
 * calls provideRepository again, so nothing is cached here.
 */
public final class DataRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final Provider<LocalDataStore> localProvider;

  private final Provider<LocalImageStorage> cacheProvider;

  private final Provider<ParseStorage> fileProvider;

  private final Provider<RetrofitStorage> userProvider;

  private final Provider<RoomStorage> roomStorageProvider;

  private final Provider<Gson> gsonProvider;

  public DataRepositoryProvider(
      AppModule module,
      Provider<LocalDataStore> localProvider,
      Provider<LocalImageStorage> cacheProvider,
      Provider<ParseStorage> fileProvider,
      Provider<RetrofitStorage> userProvider,
      Provider<RoomStorage> roomStorageProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails only when
    // get() first uses it.
    assert module != null;
    this.module = module;
    assert localProvider != null;
    this.localProvider = localProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert roomStorageProvider != null;
    this.roomStorageProvider = roomStorageProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public DataRepository get() {
    // Match arguments by declared type, not by field name: fileProvider holds ParseStorage and
    // userProvider holds RetrofitStorage. They are passed in provideRepository's parameter order.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRepository(
            localProvider.get(),
            cacheProvider.get(),
            fileProvider.get(),
            userProvider.get(),
            roomStorageProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public Object c() {
    return get();
  }

  /**
   * Static factory equivalent to the constructor, with the parameters passed through in the same
   * order.
   */
  public static dagger.internal.Factory<DataRepository> create(
      AppModule module,
      Provider<LocalDataStore> localProvider,
      Provider<LocalImageStorage> cacheProvider,
      Provider<ParseStorage> fileProvider,
      Provider<RetrofitStorage> userProvider,
      Provider<RoomStorage> roomStorageProvider,
      Provider<Gson> gsonProvider) {
    return new DataRepositoryProvider(
        module, localProvider, cacheProvider, fileProvider, userProvider, roomStorageProvider, gsonProvider);
  }
}
