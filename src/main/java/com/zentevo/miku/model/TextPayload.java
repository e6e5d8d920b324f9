package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a single text value. data is never null: the no-argument constructor stores an empty
 * string.
 */
public final class TextPayload {
   private final String data;

   public TextPayload() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public TextPayload(@NotNull String data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.data = data;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public TextPayload(String data, int mask, DefaultConstructorMarker marker) {
      // Only bit 0 of mask is read; any other bits are ignored.
      this((mask & 1) != 0 ? "" : data);
   }

   public final String getData() {
      return this.data;
   }
}
