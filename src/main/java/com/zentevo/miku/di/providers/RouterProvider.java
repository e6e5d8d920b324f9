package com.zentevo.miku.di.providers;

/**
 * Paired with NavigatorHolderProvider: when both share one NavigationModule, they draw from one
 * field, so this router matches that holder.
 */
public final class RouterProvider implements b.a.b_2 {
  private final NavigationModule navigationModule;

  public RouterProvider(NavigationModule navigationModule) {
    assert navigationModule != null;
    this.navigationModule = navigationModule;
  }

  public h.a.a.f_2 get() {
    return b.a.c_2.a(
        navigationModule.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object c() {
    return get();
  }

  public static b.a.b_2<h.a.a.f_2> create(NavigationModule navigationModule) {
    return new RouterProvider(navigationModule);
  }
}
