/*
 * Describes one selectable feedback choice: a fixed name, two gradient colours held as ints, and a
 * selected flag. The colours and the flag can change after creation. Equality and the hash cover
 * all four fields, so toggling selected or setting a colour changes both. An option stored as a
 * set or map key while it changes will no longer be found by those lookups.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackOption {
   private final String name;
   private int colorGradientTop;
   private int colorGradientBottom;
   private boolean selected;

   public final String getName() {
      return this.name;
   }

   public final void setColorGradientTop(int colorGradientTop) {
      this.colorGradientTop = colorGradientTop;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final int getColorGradientTop() {
      return this.colorGradientTop;
   }

   public final void setColorGradientBottom(int colorGradientBottom) {
      this.colorGradientBottom = colorGradientBottom;
   }

   public final int getColorGradientBottom() {
      return this.colorGradientBottom;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public FeedbackOption(String name, int colorGradientTop, int colorGradientBottom, boolean selected) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      this.name = name;
      this.colorGradientTop = colorGradientTop;
      this.colorGradientBottom = colorGradientBottom;
      this.selected = selected;
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public FeedbackOption(String name, int colorGradientTop, int colorGradientBottom, boolean selected, int mask, DefaultConstructorMarker marker) {
      // The empty-name default replaces a null name before the constructor's null check, so the
      // no-argument path passes it.
      this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0 : colorGradientTop, (mask & 4) != 0 ? 0 : colorGradientBottom, (mask & 8) != 0 ? false : selected);
   }

   public FeedbackOption() {
      // Mask 15 sets all four bits, which gives an empty name, both colours 0 and unselected.
      this((String)null, 0, 0, false, 15, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof FeedbackOption)) {
            return false;
         }

         FeedbackOption otherOption = (FeedbackOption)other;
         // Two options with the same name and colours but a different selected state are unequal.
         if(!Intrinsics.areEqual(this.name, otherOption.name) || this.colorGradientTop != otherOption.colorGradientTop || this.colorGradientBottom != otherOption.colorGradientBottom || this.selected != otherOption.selected) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String name = this.name;
      // Worked example: for name "a" (hash 97), top 1, bottom 2 and selected, the hash is
      // ((97*31+1)*31+2)*31 = 2890750, plus 1, so 2890751. Longer inputs wrap around in int
      // arithmetic.
      int result = (((name != null?name.hashCode():0) * 31 + this.colorGradientTop) * 31 + this.colorGradientBottom) * 31;
      return (this.selected ? 1 : 0) + result;
   }

   @Override
   public String toString() {
      return "FeedbackOption(name=" + this.name + ", colorGradientTop=" + this.colorGradientTop + ", colorGradientBottom=" + this.colorGradientBottom + ", selected=" + this.selected + ")";
   }
}
