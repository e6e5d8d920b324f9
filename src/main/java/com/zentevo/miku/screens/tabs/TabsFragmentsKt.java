/*
 * Lets a fragment claim a back press. The fragment currently found in a container is asked to
 * handle it, and the answer tells the caller whether to fall back to its own back handling.
 */
package com.zentevo.miku.screens.tabs;

import android.app.Fragment;
import android.app.FragmentManager;

import com.zentevo.miku.screens.base.BackPressListener;

import kotlin.jvm.internal.Intrinsics;

public final class TabsFragmentsKt {
   public static final boolean isBackHandlingFragment(Fragment fragment) {
      // Short-circuit order means onBackPressed runs only on a non-null BackPressListener. Any
      // other fragment counts as not handling the press.
      return fragment != null && fragment instanceof BackPressListener && ((BackPressListener)fragment).onBackPressed();
   }

   public static final boolean hasBackHandlingFragment(FragmentManager fragmentManager, int id) {
      Intrinsics.checkParameterIsNotNull(fragmentManager, "$receiver");
      // Looks up the fragment by container id. A container with no fragment yields false.
      return isBackHandlingFragment(fragmentManager.findFragmentById(id));
   }
}
