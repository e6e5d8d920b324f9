/*
 * A Dagger module with one provider method for RouterRegistry.
 */
package com.zentevo.miku.di.providers;

import com.zentevo.miku.navigation.RouterRegistry;

public final class RouterRegistryModule {
  /**
   * Returns a new RouterRegistry on every call; nothing is shared.
   */
  public final RouterRegistry createRouterRegistry() {
    return new RouterRegistry();
  }
}
