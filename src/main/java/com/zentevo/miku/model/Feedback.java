/*
 * Collects feedback as a set of chosen option strings plus a free-text entry. The set keeps
 * insertion order and holds no duplicates. Equality and the hash use both fields, and set equality
 * ignores order, so two feedbacks with the same options added in different orders still compare
 * equal.
 */
package com.zentevo.miku.model;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Feedback {
   private final LinkedHashSet<String> options;
   private String custom;

   public Feedback(LinkedHashSet<String> options, String custom) {
      Intrinsics.checkParameterIsNotNull(options, "options");
      Intrinsics.checkParameterIsNotNull(custom, "custom");
      // The set is stored as given, so later changes the caller makes to it show through this
      // object.
      this.options = options;
      this.custom = custom;
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public Feedback(LinkedHashSet options, String custom, int mask, DefaultConstructorMarker marker) {
      // Each call builds a fresh empty set for the default, so default-built instances never share
      // one.
      this((mask & 1) != 0 ? new LinkedHashSet() : options, (mask & 2) != 0 ? "" : custom);
   }

   public Feedback() {
      this((LinkedHashSet)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof Feedback) {
            Feedback otherFeedback = (Feedback)other;
            if(Intrinsics.areEqual(this.options, otherFeedback.options) && Intrinsics.areEqual(this.custom, otherFeedback.custom)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      LinkedHashSet<String> options = this.options;
      // Worked example: empty options and an empty custom text give 0*31 + 0 = 0.
      int result = (options != null?options.hashCode():0) * 31;
      String custom = this.custom;
      return result + (custom != null?custom.hashCode():0);
   }

   @Override
   public String toString() {
      return "Feedback(options=" + this.options + ", custom=" + this.custom + ")";
   }
}
