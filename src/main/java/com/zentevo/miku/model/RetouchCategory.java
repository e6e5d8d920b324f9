/*
 * Groups a category name with its list of RetouchOption entries. getOptions returns the very list
 * passed to the constructor, so changes made through either reference show in both. With no equals
 * override, two categories are equal only when they are the same object.
 */
package com.zentevo.miku.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RetouchCategory {
   @NotNull
   private final String categoryName;
   @NotNull
   private final List<RetouchOption> options;

   @NotNull
   public final String getCategoryName() {
      return this.categoryName;
   }

   @NotNull
   public final List<RetouchOption> getOptions() {
      return this.options;
   }

   public RetouchCategory(@NotNull String categoryName, @NotNull List<RetouchOption> options) {
      Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
      Intrinsics.checkParameterIsNotNull(options, "options");
      this.categoryName = categoryName;
      this.options = options;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public RetouchCategory(String categoryName, List options, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : categoryName,
            (mask & 2) != 0 ? (List)(new ArrayList()) : options);
   }

   public RetouchCategory() {
      // Mask 3 defaults both parameters, giving an empty name and a fresh, separate empty
      // ArrayList for each instance.
      this((String)null, (List)null, 3, (DefaultConstructorMarker)null);
   }
}
