/*
 * A ViewPager that catches IllegalArgumentException from the base touch handling. It logs the
 * exception message and reports the event as neither intercepted nor handled. Both touch entry
 * points use the same guard, so a failing event is dropped and the exception does not propagate.
 */
package com.zentevo.miku.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PhotosViewPager extends ViewPager {
   private final String TAG;

   public PhotosViewPager(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.TAG = "PhotosViewPager";
   }

   public PhotosViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Unlike the one-argument constructor, this one rejects a null attrs.
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      this.TAG = "PhotosViewPager";
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      Intrinsics.checkParameterIsNotNull(ev, "ev");

      boolean intercepted;
      try {
         intercepted = super.onInterceptTouchEvent(ev);
      } catch (IllegalArgumentException e) {
         Log.e(this.TAG, e.getMessage());
         // Returning false leaves the event to the children, as if the pager had not claimed the
         // gesture.
         intercepted = false;
      }

      return intercepted;
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      Intrinsics.checkParameterIsNotNull(ev, "ev");

      boolean handled;
      try {
         handled = super.onTouchEvent(ev);
      } catch (IllegalArgumentException e) {
         Log.e(this.TAG, e.getMessage());
         // Returning false tells the caller that this pager did not consume the event.
         handled = false;
      }

      return handled;
   }
}
