/*
 * Holds one Cicerone navigation setup and hands out its Router and NavigatorHolder. Both getters
 * read the same field, so the Router that issues commands and the holder that carries the active
 * navigator belong together. Callers then stay linked only as long as they use the same
 * NavigationModule instance.
 */
package com.zentevo.miku.di.providers;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationModule {
  /**
   * Created once per NavigationModule; every later call to either getter reuses this Cicerone
   * rather than making a new one.
   */
  private final ru.terrakok.cicerone.Cicerone<ru.terrakok.cicerone.Router> ciceroneRouter = ru.terrakok.cicerone.Cicerone.create();

  public final ru.terrakok.cicerone.Router getRouter() {
    ru.terrakok.cicerone.Cicerone<ru.terrakok.cicerone.Router> globalCiceroneRouter = ciceroneRouter;
    // The Kotlin Intrinsics checks throw if the value is null.
    Intrinsics.checkExpressionValueIsNotNull(globalCiceroneRouter, "globalCiceroneRouter");
    ru.terrakok.cicerone.Router router = globalCiceroneRouter.getRouter();
    Intrinsics.checkExpressionValueIsNotNull(router, "globalCiceroneRouter.router");

    return router;
  }

  /**
   * Returns the holder tied to the same Cicerone as getRouter, so a navigator set here receives
   * that Router's commands.
   */
  public final ru.terrakok.cicerone.NavigatorHolder getNavigatorHolder() {
    ru.terrakok.cicerone.Cicerone<ru.terrakok.cicerone.Router> globalCiceroneRouter = ciceroneRouter;
    Intrinsics.checkExpressionValueIsNotNull(globalCiceroneRouter, "globalCiceroneRouter");
    ru.terrakok.cicerone.NavigatorHolder navigatorHolder = globalCiceroneRouter.getNavigatorHolder();
    Intrinsics.checkExpressionValueIsNotNull(navigatorHolder, "globalCiceroneRouter.navigatorHolder");

    return navigatorHolder;
  }
}
