package com.zentevo.miku.di.providers;

import com.google.a.f_2;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.data.storage.ParseStorage;
import com.zentevo.miku.data.storage.RetrofitStorage;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.data.local.LocalImageStorage;
import com.zentevo.miku.data.local.room.RoomStorage;

import javax.a.a_2;

/**
 * Builds the repository from six upstream providers. Each get() pulls a value from all six and
 * calls provideRepository again, so nothing is cached here.
 */
public final class DataRepositoryProvider implements b.a.b_2 {
  private final AppModule module;

  private final a_2<LocalDataStore> localProvider;

  private final a_2<LocalImageStorage> cacheProvider;

  private final a_2<ParseStorage> fileProvider;

  private final a_2<RetrofitStorage> userProvider;

  private final a_2<RoomStorage> roomStorageProvider;

  private final a_2<f_2> gsonProvider;

  public DataRepositoryProvider(
      AppModule module,
      a_2<LocalDataStore> localProvider,
      a_2<LocalImageStorage> cacheProvider,
      a_2<ParseStorage> fileProvider,
      a_2<RetrofitStorage> userProvider,
      a_2<RoomStorage> roomStorageProvider,
      a_2<f_2> gsonProvider) {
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
    return b.a.c_2.a(
        module.provideRepository(
            localProvider.c(),
            cacheProvider.c(),
            fileProvider.c(),
            userProvider.c(),
            roomStorageProvider.c(),
            gsonProvider.c()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  /**
   * Static factory equivalent to the constructor, with the parameters passed through in the same
   * order.
   */
  public static b.a.b_2<DataRepository> create(
      AppModule module,
      a_2<LocalDataStore> localProvider,
      a_2<LocalImageStorage> cacheProvider,
      a_2<ParseStorage> fileProvider,
      a_2<RetrofitStorage> userProvider,
      a_2<RoomStorage> roomStorageProvider,
      a_2<f_2> gsonProvider) {
    return new DataRepositoryProvider(
        module, localProvider, cacheProvider, fileProvider, userProvider, roomStorageProvider, gsonProvider);
  }
}
