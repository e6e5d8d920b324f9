/*
 * An ImageView whose measured height is forced to half its measured width, which gives a fixed 2:1
 * frame. The base measure handles the width spec from the parent as usual, and then only the
 * height is overwritten. The short constructors fill in their defaults through the masked
 * constructor.
 */
package com.zentevo.miku.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeepRatioImageView extends ImageView {
   public static final KeepRatioImageView.Companion Companion = new KeepRatioImageView.Companion(null);

   public KeepRatioImageView(Context context) {
      // Mask 6 sets bits 2 and 4, so the masked constructor passes null attrs and defStyleAttr 0.
      this(context, null, 0, 6, null);
   }

   public KeepRatioImageView(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and sets only defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   public KeepRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The base pass must run first so that getMeasuredWidth holds the width the parent allowed.
      // The parent's height spec is then ignored. For example, a width of 301 gives (int)150.5,
      // which truncates to a height of 150.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Height is always half of the measured width
      this.setMeasuredDimension(this.getMeasuredWidth(), (int)(0.5F * this.getMeasuredWidth()));
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public KeepRatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
