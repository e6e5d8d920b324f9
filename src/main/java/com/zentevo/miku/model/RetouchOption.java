/*
 * Immutable wrapper around a single retouch option name, compared, hashed and printed by that name
 * alone.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetouchOption {
   @NotNull
   private final String name;

   @NotNull
   public final String getName() {
      return this.name;
   }

   /**
    * A null name throws. The empty string is allowed and is the default the no-argument
    * constructor picks through mask 1.
    */
   public RetouchOption(@NotNull String name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      this.name = name;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public RetouchOption(String name, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : name);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // True for the same instance, or for another RetouchOption whose name is equal by
      // String.equals.
      if(this != other) {
         compare: {
            if(other instanceof RetouchOption) {
               RetouchOption that = (RetouchOption)other;
               if(Intrinsics.areEqual(this.name, that.name)) {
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
      // Returns the name's own string hash, so RetouchOption("Smooth") and the string "Smooth"
      // hash alike. equals still tells them apart by type.
      String name = this.name;
      int nameHash;
      if(name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      return nameHash;
   }

   @Override
   @NotNull
   public String toString() {
      return "RetouchOption(name=" + this.name + ")";
   }

   public RetouchOption() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }
}
