package com.zentevo.miku.di.providers;

import com.zentevo.miku.navigation.RouterRegistry;

public final class ClientModule {
  /**
   * Returns a new RouterRegistry on every call; nothing is shared.
   */
  public final RouterRegistry createClient() {
    return new RouterRegistry();
  }
}
