package com.zentevo.miku.di.providers;

/**
 * Given the same NavigationModule as RouterProvider, every get() here reads the same field, so the
 * holder and router stay paired.
 */
public final class NavigatorHolderProvider implements b.a.b_2 {
  private final NavigationModule navigationModule;

  public NavigatorHolderProvider(NavigationModule navigationModule) {
    assert navigationModule != null;
    this.navigationModule = navigationModule;
  }

  public h.a.a.e_2 get() {
    return b.a.c_2.a(
        navigationModule.getNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<h.a.a.e_2> create(NavigationModule navigationModule) {
    return new NavigatorHolderProvider(navigationModule);
  }
}
