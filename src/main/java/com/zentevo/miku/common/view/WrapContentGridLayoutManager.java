/*
 * A GridLayoutManager whose layout pass logs and drops an IndexOutOfBoundsException instead of
 * letting it propagate. Apart from that guard it behaves as the base grid, and the constructors
 * only forward their arguments.
 */
package com.zentevo.miku.common.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class WrapContentGridLayoutManager extends GridLayoutManager {
   // Swallows the index inconsistency RecyclerView can throw while laying out
   @Override
   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      // Only state is checked for null; recycler goes to the base unchecked.
      Intrinsics.checkParameterIsNotNull(state, "state");

      try {
         // When the exception is caught, this pass ends with whatever the base had laid out before
         // it threw, and nothing is retried here.
         super.onLayoutChildren(recycler, state);
      } catch (IndexOutOfBoundsException e) {
         Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
      }

   }

   public WrapContentGridLayoutManager(Context context, int spanCount) {
      super(context, spanCount);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public WrapContentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
      super(context, spanCount, orientation, reverseLayout);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public WrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // RecyclerView uses this signature when the manager is named in layout XML, and a null attrs
      // is rejected.
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
   }
}
