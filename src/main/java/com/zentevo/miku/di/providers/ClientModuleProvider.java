package com.zentevo.miku.di.providers;

import com.zentevo.miku.navigation.RouterRegistry;

/**
 * createClient builds a new RouterRegistry each time, so every get() here yields a separate
 * registry rather than a shared one.
 */
public final class ClientModuleProvider implements b.a.b_2 {
  private final ClientModule clientModule;

  public ClientModuleProvider(ClientModule clientModule) {
    assert clientModule != null;
    this.clientModule = clientModule;
  }

  public RouterRegistry get() {
    return b.a.c_2.a(
        clientModule.createClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<RouterRegistry> create(ClientModule clientModule) {
    return new ClientModuleProvider(clientModule);
  }
}
