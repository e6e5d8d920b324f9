package com.zentevo.miku.di.providers;

import d.c.b.h_2;

public final class NavigationModule {
  /**
   * Created once per module. getRouter and getNavigatorHolder both read this field, so the router
   * and holder they return come from one object.
   */
  private final h.a.a.b_2<h.a.a.f_2> ciceroneRouter = h.a.a.b_2.c();

  public final h.a.a.f_2 getRouter() {
    h.a.a.b_2<h.a.a.f_2> globalCiceroneRouter = ciceroneRouter;
    h_2.a(globalCiceroneRouter, "globalCiceroneRouter");
    h.a.a.f_2 router = globalCiceroneRouter.b();
    h_2.a(router, "globalCiceroneRouter.router");

    return router;
  }

  public final h.a.a.e_2 getNavigatorHolder() {
    h.a.a.b_2<h.a.a.f_2> globalCiceroneRouter = ciceroneRouter;
    h_2.a(globalCiceroneRouter, "globalCiceroneRouter");
    h.a.a.e_2 navigatorHolder = globalCiceroneRouter.a();
    h_2.a(navigatorHolder, "globalCiceroneRouter.navigatorHolder");

    return navigatorHolder;
  }
}
