/*
 * Pairs a product sku with the purchase token it was bought under, as an immutable value whose
 * equals, hashCode and toString cover both strings. SendStatus is a nested enum with three
 * constants that nothing in this class reads.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedSubscription {
   private final String sku;
   private final String purchaseToken;

   /**
    * A null sku or token throws before either field is set, so both are always non-null
    * afterwards.
    */
   public PurchasedSubscription(String sku, String purchaseToken) {
      Intrinsics.checkParameterIsNotNull(sku, "sku");
      Intrinsics.checkParameterIsNotNull(purchaseToken, "purchaseToken");
      this.sku = sku;
      this.purchaseToken = purchaseToken;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         compare: {
            if(other instanceof PurchasedSubscription) {
               PurchasedSubscription that = (PurchasedSubscription)other;
               if(Intrinsics.areEqual(this.sku, that.sku) && Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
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
      // Returns the sku hash times 31 plus the token hash. Swapping the two strings between fields
      // therefore usually changes the result.
      String text = this.sku;
      int tokenHash = 0;
      int skuHash;
      if(text != null) {
         skuHash = text.hashCode();
      } else {
         skuHash = 0;
      }

      int result = skuHash * 31;
      text = this.purchaseToken;
      if(text != null) {
         tokenHash = text.hashCode();
      }

      return result + tokenHash;
   }

   @Override
   public String toString() {
      return "PurchasedSubscription(sku=" + this.sku + ", purchaseToken=" + this.purchaseToken + ")";
   }

   public enum SendStatus {
      PREVIOUSLY_OWED,
      SENT_TO_SERVER,
      ERROR_SENDING;
   }
}
