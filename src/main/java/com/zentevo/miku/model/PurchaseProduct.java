/*
 * Holds one purchasable product: coin count, display title, store identifiers, a price label, the
 * price as a double and as whole cents, subscription and in-app flags, a photo count, bonus coins
 * and top and bottom gradient colours. Every value reaches the fields through the full
 * constructor, and the mask and no-argument constructors fill in defaults before delegating to it.
 * Only specialOffer and the two gradient colours can change later. Because equals, hashCode and
 * toString read every field, changing those three also changes equality and hash.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseProduct {
   private final int countCoins;
   @NotNull
   private final String title;
   @NotNull
   private final String identifier;
   @NotNull
   private String identifierAndroid;
   @NotNull
   private final String priceDescription;
   /**
    * Nothing in this class derives amount from amountInCents or the reverse; each keeps exactly
    * what the constructor was given.
    */
   private final double amount;
   private final int amountInCents;
   private final boolean isSubscription;
   private final boolean isInAppPurchase;
   private final int numberOfPhotos;
   private final int freeCoinsForOffer;
   /**
    * specialOffer and the two gradient colours are the only fields with setters, and each takes
    * part in equals and hashCode. Mutating an instance already stored in a hash-based collection
    * leaves it filed under its old hash.
    */
   private boolean specialOffer;
   private int colorGradientTop;
   private int colorGradientBottom;
   @NotNull
   public final String getIdentifierAndroid() {
      return identifierAndroid;
   }

   public final void setColorGradientTop(int colorGradientTop) {
      this.colorGradientTop = colorGradientTop;
   }

   public final void setSpecialOffer(boolean specialOffer) {
      this.specialOffer = specialOffer;
   }

   @NotNull
   public final String getPriceDescription() {
      return priceDescription;
   }

   public final void setColorGradientBottom(int colorGradientBottom) {
      this.colorGradientBottom = colorGradientBottom;
   }

   public final double getAmount() {
      return amount;
   }

   public final boolean isSubscription() {            return isSubscription;   }
   public final boolean isInAppPurchase() {
      return isInAppPurchase;
   }


   public final int getNumberOfPhotos() {
      return numberOfPhotos;
   }

   public final boolean getSpecialOffer() {
      return specialOffer;
   }

   public final int getColorGradientTop() {
      return colorGradientTop;
   }

   public final int getColorGradientBottom() {
      return colorGradientBottom;
   }

   /**
    * A null title, identifier, identifierAndroid or priceDescription throws before any field is
    * assigned. Numeric and boolean arguments get no range checks, so negative counts or amounts
    * are stored as given.
    */
   public PurchaseProduct(int countCoins, @NotNull String title, @NotNull String identifier, @NotNull String identifierAndroid, @NotNull String priceDescription, double amount, int amountInCents, boolean isSubscription, boolean isInAppPurchase, int numberOfPhotos, int freeCoinsForOffer, boolean specialOffer, int colorGradientTop, int colorGradientBottom) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(identifier, "identifier");
      Intrinsics.checkParameterIsNotNull(identifierAndroid, "identifierAndroid");
      Intrinsics.checkParameterIsNotNull(priceDescription, "priceDescription");
      this.countCoins = countCoins;
      this.title = title;
      this.identifier = identifier;
      this.identifierAndroid = identifierAndroid;
      this.priceDescription = priceDescription;
      this.amount = amount;
      this.amountInCents = amountInCents;
      this.isSubscription = isSubscription;
      this.isInAppPurchase = isInAppPurchase;
      this.numberOfPhotos = numberOfPhotos;
      this.freeCoinsForOffer = freeCoinsForOffer;
      this.specialOffer = specialOffer;
      this.colorGradientTop = colorGradientTop;
      this.colorGradientBottom = colorGradientBottom;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public PurchaseProduct(int countCoins, String title, String identifier, String identifierAndroid, String priceDescription, double amount, int amountInCents, boolean isSubscription, boolean isInAppPurchase, int numberOfPhotos, int freeCoinsForOffer, boolean specialOffer, int colorGradientTop, int colorGradientBottom, int mask, DefaultConstructorMarker marker) {
      // Bits run from 1 for countCoins up to 8192 for colorGradientBottom. Strings default to "",
      // numbers to zero, and isInAppPurchase and specialOffer to false, but isSubscription
      // defaults to true. For example, mask 6 (bits 2 and 4) replaces only title and identifier
      // with "".
      this((mask & 1) != 0 ? 0 : countCoins,
            (mask & 2) != 0 ? "" : title,
            (mask & 4) != 0 ? "" : identifier,
            (mask & 8) != 0 ? "" : identifierAndroid,
            (mask & 16) != 0 ? "" : priceDescription,
            (mask & 32) != 0 ? 0.0D : amount,
            (mask & 64) != 0 ? 0 : amountInCents,
            (mask & 128) != 0 ? true : isSubscription,
            (mask & 256) != 0 ? false : isInAppPurchase,
            (mask & 512) != 0 ? 0 : numberOfPhotos,
            (mask & 1024) != 0 ? 0 : freeCoinsForOffer,
            (mask & 2048) != 0 ? false : specialOffer,
            (mask & 4096) != 0 ? 0 : colorGradientTop,
            (mask & 8192) != 0 ? 0 : colorGradientBottom);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // Identity returns true at once. Breaking out of the labelled block means every field
      // matched, while falling through to result = false covers both a non-PurchaseProduct
      // argument and any mismatch.
      if(this != other) {
         compare: {
            if(other instanceof PurchaseProduct) {
               PurchaseProduct that = (PurchaseProduct)other;
               // amount is compared with Double.compare, so two NaN amounts count as equal and 0.0
               // differs from -0.0, which agrees with the bit-based hash below.
               if((this.countCoins == that.countCoins) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.identifier, that.identifier) && Intrinsics.areEqual(this.identifierAndroid, that.identifierAndroid) && Intrinsics.areEqual(this.priceDescription, that.priceDescription) && Double.compare(this.amount, that.amount) == 0 && (this.amountInCents == that.amountInCents) && (this.isSubscription == that.isSubscription) && (this.isInAppPurchase == that.isInAppPurchase) && (this.numberOfPhotos == that.numberOfPhotos) && (this.freeCoinsForOffer == that.freeCoinsForOffer) && (this.specialOffer == that.specialOffer) && (this.colorGradientTop == that.colorGradientTop) && (this.colorGradientBottom == that.colorGradientBottom)) {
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
      // Folds the fields in declaration order, multiplying the running total by 31 after each. For
      // countCoins = 2 the seed is 62 before title's hash is added. The null branches cannot
      // trigger for values set through the constructors, which reject nulls.
      int result = this.countCoins * 31;
      String text = this.title;
      result = ((text != null ? text.hashCode() : 0) + result) * 31;
      text = this.identifier;
      result = ((text != null ? text.hashCode() : 0) + result) * 31;
      text = this.identifierAndroid;
      result = ((text != null ? text.hashCode() : 0) + result) * 31;
      text = this.priceDescription;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      // XORing the high and low 32 bits of the double's bit pattern lets both halves of amount
      // affect the hash.
      long amountBits = Double.doubleToLongBits(this.amount);
      result = ((result + (int)(amountBits ^ amountBits >>> 32)) * 31 + this.amountInCents) * 31;
      result = ((this.isSubscription ? 1 : 0) + result) * 31;
      result = ((((this.isInAppPurchase ? 1 : 0) + result) * 31 + this.numberOfPhotos) * 31 + this.freeCoinsForOffer) * 31;
      return ((result + (this.specialOffer ? 1 : 0)) * 31 + this.colorGradientTop) * 31 + this.colorGradientBottom;
   }

   @Override
   @NotNull
   public String toString() {
      return "PurchaseProduct(countCoins=" + this.countCoins + ", title=" + this.title + ", identifier=" + this.identifier + ", identifierAndroid=" + this.identifierAndroid + ", priceDescription=" + this.priceDescription + ", amount=" + this.amount + ", amountInCents=" + this.amountInCents + ", isSubscription=" + this.isSubscription + ", isInAppPurchase=" + this.isInAppPurchase + ", numberOfPhotos=" + this.numberOfPhotos + ", freeCoinsForOffer=" + this.freeCoinsForOffer + ", specialOffer=" + this.specialOffer + ", colorGradientTop=" + this.colorGradientTop + ", colorGradientBottom=" + this.colorGradientBottom + ")";
   }

   /**
    * 16383 has all 14 low bits set, so every parameter takes its default and the nulls passed here
    * are never stored. The result has empty strings and zero numbers, and isSubscription is true
    * even though false is passed.
    */
   public PurchaseProduct() {
      this(0, (String)null, (String)null, (String)null, (String)null, 0.0D, 0, false, false, 0, 0, false, 0, 0, 16383, (DefaultConstructorMarker)null);
   }
}
