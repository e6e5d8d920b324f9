/*
 * Works out the pixel height of the system navigation bar by looking up the platform's own
 * dimension resources by name. getNavigationBarHeight returns 0 when the device reports a
 * permanent menu key or a back key. Otherwise it picks the resource name from the screen size
 * class and the current orientation. The helper keeps no state between calls.
 */
package com.zentevo.miku.common.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarHelper {
  // True for screens of size class large or bigger
  private final boolean isLargeScreen(Context context) {
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "c.resources");
    // The mask leaves only the size bits of screenLayout, and the size constants rise from small
    // to xlarge, so the comparison holds for both large and xlarge.
    return (resources.getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  public final int getNavigationBarHeight(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "c");
    boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
    // 4 is the back key code
    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    // Devices with hardware keys have no on-screen navigation bar
    if (!hasPermanentMenuKey && !hasBackKey) {
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "res");
      int orientation = resources.getConfiguration().orientation;
      int identifier;
      // On large screens in landscape the landscape height is read. On smaller screens in
      // landscape navigation_bar_width is read instead. For example, a phone held sideways returns
      // the bar's width.
      if (isLargeScreen(context)) {
        identifier = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height"
            : "navigation_bar_height_landscape", "dimen", "android");
      } else {
        identifier = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width",
            "dimen", "android");
      }
      // getIdentifier returns 0 when the name is not found, so a missing resource yields 0 instead
      // of reaching getDimensionPixelSize.
      if (identifier > 0) {
        return resources.getDimensionPixelSize(identifier);
      }
    }
    return 0;
  }
}
