/*
 * Dagger factory that supplies the Cicerone Router by delegating to NavigationModule.getRouter on
 * every get().
 */
package com.zentevo.miku.di.providers;

public final class RouterProvider implements dagger.internal.Factory {
  private final NavigationModule navigationModule;

  public RouterProvider(NavigationModule navigationModule) {
    assert navigationModule != null;
    this.navigationModule = navigationModule;
  }

  /**
   * The Router comes from the module's single Cicerone, so it stays paired with the holder from
   * NavigatorHolderProvider when both use one NavigationModule.
   */
  public ru.terrakok.cicerone.Router get() {
    return dagger.internal.Preconditions.checkNotNull(
        navigationModule.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ru.terrakok.cicerone.Router> create(NavigationModule navigationModule) {
    return new RouterProvider(navigationModule);
  }
}
