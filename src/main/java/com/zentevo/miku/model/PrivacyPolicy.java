/*
 * Model carrying the privacy policy text built by PrivacyPolicyMapper, with a default-argument
 * path that yields an empty policy.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a single text value. text is never null: the no-argument constructor stores an empty
 * string.
 */
public final class PrivacyPolicy {
   /**
    * Fixed at construction; there is no setter.
    */
   private final String text;

   /**
    * Mask 1 sets bit 0, so the null passed here is swapped for an empty string before the checked
    * constructor sees it.
    */
   public PrivacyPolicy() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   /**
    * The only constructor that checks its input; the other two route through it.
    */
   public PrivacyPolicy(@NotNull String text) {
      Intrinsics.checkParameterIsNotNull(text, "text");
      this.text = text;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public PrivacyPolicy(String text, int mask, DefaultConstructorMarker marker) {
      // Only bit 0 of mask is read; any other bits are ignored.
      this((mask & 1) != 0 ? "" : text);
   }

   /**
    * Never null, because every constructor path stores a checked or empty string.
    */
   public final String getText() {
      return this.text;
   }
}
