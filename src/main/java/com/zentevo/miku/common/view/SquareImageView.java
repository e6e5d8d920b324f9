/*
 * An ImageView kept square by passing the width spec to the base measure for both dimensions, so
 * the height follows the width the parent offers. The short constructors default attrs and
 * defStyleAttr through the masked constructor.
 */
package com.zentevo.miku.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends ImageView {
   public SquareImageView(Context context) {
      // Mask 6 makes attrs null and defStyleAttr 0.
      this(context, null, 0, 6, null);
   }

   public SquareImageView(Context context, AttributeSet attrs) {
      // Mask 4 defaults only defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   /**
    * The height spec is discarded. An EXACTLY 200px width gives a 200x200 image.
    */
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Square sized by the width
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
