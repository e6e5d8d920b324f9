/*
 * Dagger factory that supplies the Cicerone NavigatorHolder by delegating to
 * NavigationModule.getNavigatorHolder on every get().
 */
package com.zentevo.miku.di.providers;

public final class NavigatorHolderProvider implements dagger.internal.Factory {
  private final NavigationModule navigationModule;

  public NavigatorHolderProvider(NavigationModule navigationModule) {
    assert navigationModule != null;
    this.navigationModule = navigationModule;
  }

  /**
   * Each call delegates again, but NavigationModule keeps a single Cicerone, so every call returns
   * that Cicerone's holder.
   */
  public ru.terrakok.cicerone.NavigatorHolder get() {
    return dagger.internal.Preconditions.checkNotNull(
        navigationModule.getNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ru.terrakok.cicerone.NavigatorHolder> create(NavigationModule navigationModule) {
    return new NavigatorHolderProvider(navigationModule);
  }
}
