package com.zentevo.miku.di.providers;

import com.zentevo.miku.navigation.RouterRegistry;

/**
 * createClient builds a new RouterRegistry each time, so every get() here yields a separate
 * registry rather than a shared one.
 */
public final class ClientModuleProvider implements dagger.internal.Factory {
  private final ClientModule clientModule;

  public ClientModuleProvider(ClientModule clientModule) {
    assert clientModule != null;
    this.clientModule = clientModule;
  }

  public RouterRegistry get() {
    return dagger.internal.Preconditions.checkNotNull(
        clientModule.createClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Object c() {
    return get();
  }

  public static dagger.internal.Factory<RouterRegistry> create(ClientModule clientModule) {
    return new ClientModuleProvider(clientModule);
  }
}
