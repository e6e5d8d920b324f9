/*
 * Entry in a retouch option list, carrying a name, a RetouchItemType and a mutable selected flag.
 * The name and type are fixed at construction. selected can be toggled with setSelected and is
 * read back identically by getSelected and isSelected. Because equals and hashCode both include
 * selected, toggling it changes whether two items compare equal and what hash they report.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetouchOptionItem {
   @NotNull
   private final String name;
   @NotNull
   private final RetouchItemType type;
   private boolean selected;

   @NotNull            public final String getName() {
      return this.name;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @NotNull
   public final RetouchItemType getType() {
      return this.type;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   /**
    * Delegates with selected false, so items start unselected unless the three-argument
    * constructor is used.
    */
   public RetouchOptionItem(String name, RetouchItemType type) {
      this(name, type, false);
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public RetouchOptionItem(@NotNull String name, @NotNull RetouchItemType type, boolean selected) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.name = name;
      this.type = type;
      this.selected = selected;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public RetouchOptionItem(String name, RetouchItemType type, boolean selected, int mask, DefaultConstructorMarker marker) {
      // The no-argument constructor passes mask 7, setting every bit, which yields an empty name,
      // type RETOUCH_OPTION and selected false.
      this((mask & 1) != 0 ? "" : name,
            (mask & 2) != 0 ? RetouchItemType.RETOUCH_OPTION : type,
            (mask & 4) != 0 ? false : selected);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      if(this != other) {
         compare: {
            if(other instanceof RetouchOptionItem) {
               RetouchOptionItem that = (RetouchOptionItem)other;
               if(Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.type, that.type) && (this.selected == that.selected)) {
                  break compare;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      // Computes (nameHash * 31 + typeHash) * 31, plus 1 when selected. The same name and type
      // therefore differ in hash by exactly 1 between the two selection states.
      String name = this.name;
      int typeHash = 0;
      int nameHash;
      if(name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      int result = nameHash * 31;
      RetouchItemType type = this.type;
      if(type != null) {
         typeHash = type.hashCode();
      }

      result = (result + typeHash) * 31;
      return result + (this.selected ? 1 : 0);
   }

   @Override
   @NotNull
   public String toString() {
      return "RetouchOptionItem(name=" + this.name + ", type=" + this.type + ", selected=" + this.selected + ")";
   }

   public RetouchOptionItem() {
      this((String)null, (RetouchItemType)null, false, 7, (DefaultConstructorMarker)null);
   }
}
