/*
 * A Dagger factory that exposes RouterRegistryModule.createRouterRegistry as a provider. create
 * wraps a module, and get calls that module.
 */
package com.zentevo.miku.di.providers;

import com.zentevo.miku.navigation.RouterRegistry;

/**
 * createRouterRegistry builds a new RouterRegistry each time, so every get() here yields a separate
 * registry rather than a shared one.
 */
public final class RouterRegistryProvider implements dagger.internal.Factory {
  private final RouterRegistryModule routerRegistryModule;

  public RouterRegistryProvider(RouterRegistryModule routerRegistryModule) {
    // This check runs only when assertions are enabled; otherwise a null module fails later,
    // inside get.
    assert routerRegistryModule != null;
    this.routerRegistryModule = routerRegistryModule;
  }

  /**
   * A null registry would throw with the message below, though createRouterRegistry as written
   * always returns a new object.
   */
  public RouterRegistry get() {
    return dagger.internal.Preconditions.checkNotNull(
        routerRegistryModule.createRouterRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory around the given module.
   */
  public static dagger.internal.Factory<RouterRegistry> create(RouterRegistryModule routerRegistryModule) {
    return new RouterRegistryProvider(routerRegistryModule);
  }
}
