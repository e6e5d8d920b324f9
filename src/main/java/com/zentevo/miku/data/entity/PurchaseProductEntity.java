/*
 * Describes one purchasable product decoded from JSON: the coins it grants, a title and store
 * identifiers, a price held both as a double and as integer cents, and flags for in-app purchase
 * and subscription. equals, hashCode and toString are value-based over all eleven fields.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProductEntity {

    @SerializedName("countCoins")
    private final int countCoins;

    @SerializedName("title")
    private final String title;

    @SerializedName("identifier")
    private final String identifier;

    @SerializedName("identifierAndroid")
    private final String identifierAndroid;

    @SerializedName("priceDescription")
    private final String priceDescription;

    @SerializedName("isInAppPurchase")
    private final boolean isInAppPurchase;

    @SerializedName("amount")
    private final double amount;

    /**
     * Whole-cent integer stored independently of amount; nothing here checks that it matches
     * amount × 100.
     */
    @SerializedName("amountInCents")
    private final int amountInCents;

    @SerializedName("isSubscription")
    private final boolean isSubscription;

    @SerializedName("numberOfPhotos")
    private final int numberOfPhotos;

    @SerializedName("freeCoinsForOffer")
    private final int freeCoinsForOffer;

    public final int getCountCoins() {
        return this.countCoins;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getIdentifierAndroid() {
        return this.identifierAndroid;
    }

    public final String getPriceDescription() {
        return this.priceDescription;
    }

    public final boolean isInAppPurchase() {
        return this.isInAppPurchase;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final int getAmountInCents() {
        return this.amountInCents;
    }

    public final boolean isSubscription() {
        return this.isSubscription;
    }

    public final int getNumberOfPhotos() {
        return this.numberOfPhotos;
    }

    public final int getFreeCoinsForOffer() {
        return this.freeCoinsForOffer;
    }

    /**
     * Four string arguments are null-checked in order and throw on null; numeric and boolean
     * arguments pass unchecked, so negative counts or amounts are stored as given.
     */
    public PurchaseProductEntity(int countCoins, String title, String identifier, String identifierAndroid, String priceDescription, boolean isInAppPurchase, double amount, int amountInCents, boolean isSubscription, int numberOfPhotos, int freeCoinsForOffer) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        Intrinsics.checkParameterIsNotNull(identifierAndroid, "identifierAndroid");
        Intrinsics.checkParameterIsNotNull(priceDescription, "priceDescription");
        this.countCoins = countCoins;
        this.title = title;
        this.identifier = identifier;
        this.identifierAndroid = identifierAndroid;
        this.priceDescription = priceDescription;
        this.isInAppPurchase = isInAppPurchase;
        this.amount = amount;
        this.amountInCents = amountInCents;
        this.isSubscription = isSubscription;
        this.numberOfPhotos = numberOfPhotos;
        this.freeCoinsForOffer = freeCoinsForOffer;
    }

    // Applies defaults for the arguments flagged in the mask.
    public PurchaseProductEntity(int countCoins, String title, String identifier, String identifierAndroid, String priceDescription, boolean isInAppPurchase, double amount, int amountInCents, boolean isSubscription, int numberOfPhotos, int freeCoinsForOffer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow argument order, 1 for countCoins up to 1024 for freeCoinsForOffer. Every
        // default is zero, empty or false except bit 256, which sets isSubscription to true, so
        // mask 256 with isSubscription = false still yields true.
        this((mask & 1) != 0 ? 0 : countCoins, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : identifier, (mask & 8) != 0 ? "" : identifierAndroid, (mask & 16) != 0 ? "" : priceDescription, (mask & 32) != 0 ? false : isInAppPurchase, (mask & 64) == 0 ? amount : 0.0d, (mask & 128) != 0 ? 0 : amountInCents, (mask & 256) != 0 ? true : isSubscription, (mask & 512) != 0 ? 0 : numberOfPhotos, (mask & 1024) != 0 ? 0 : freeCoinsForOffer);
    }

    public PurchaseProductEntity() {
        // Mask 2047 sets all eleven bits, so although false is passed for isSubscription, the
        // no-argument instance reports isSubscription() == true while every other field is zero,
        // empty or false.
        this(0, null, null, null, null, false, 0.0d, 0, false, 0, 0, 2047, null);
    }

    public boolean equals(Object obj) {
        // amount compares with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the bit-based hash below.
        if (!(this == obj || ((obj instanceof PurchaseProductEntity) && this.countCoins == ((PurchaseProductEntity) obj).countCoins && Intrinsics.areEqual(this.title, ((PurchaseProductEntity) obj).title) && Intrinsics.areEqual(this.identifier, ((PurchaseProductEntity) obj).identifier) && Intrinsics.areEqual(this.identifierAndroid, ((PurchaseProductEntity) obj).identifierAndroid) && Intrinsics.areEqual(this.priceDescription, ((PurchaseProductEntity) obj).priceDescription) && this.isInAppPurchase == ((PurchaseProductEntity) obj).isInAppPurchase && Double.compare(this.amount, ((PurchaseProductEntity) obj).amount) == 0 && this.amountInCents == ((PurchaseProductEntity) obj).amountInCents && this.isSubscription == ((PurchaseProductEntity) obj).isSubscription && this.numberOfPhotos == ((PurchaseProductEntity) obj).numberOfPhotos && this.freeCoinsForOffer == ((PurchaseProductEntity) obj).freeCoinsForOffer))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i2 = this.countCoins * 31;
        String str = this.title;
        int i3 = 0;
        int hashCode = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.identifier;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.identifierAndroid;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.priceDescription;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        boolean z = this.isInAppPurchase;
        // Booleans contribute 1 for true and 0 for false.
        int i4 = z ? 1 : 0;
        int i5 = (hashCode4 + i4) * 31;
        // The double's 64 bits fold into an int by XOR of the high and low halves: 1.0 has bits
        // 0x3FF0000000000000, giving 0x3FF00000 = 1072693248; -0.0 gives 0x80000000, so it hashes
        // apart from 0.0.
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        int i6 = (((i5 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + this.amountInCents) * 31;
        boolean z2 = this.isSubscription;
        if (z2) {
            i3 = 1;
        }
        // Int arithmetic wraps on overflow; the last terms add isSubscription, numberOfPhotos and
        // freeCoinsForOffer in that order.
        return ((((i6 + i3) * 31) + this.numberOfPhotos) * 31) + this.freeCoinsForOffer;
    }

    public String toString() {
        // amount prints in Double's string form, so 5.0 appears as "5.0" rather than a formatted
        // price.
        return "PurchaseProductEntity(countCoins=" + this.countCoins + ", title=" + this.title + ", identifier=" + this.identifier + ", identifierAndroid=" + this.identifierAndroid + ", priceDescription=" + this.priceDescription + ", isInAppPurchase=" + this.isInAppPurchase + ", amount=" + this.amount + ", amountInCents=" + this.amountInCents + ", isSubscription=" + this.isSubscription + ", numberOfPhotos=" + this.numberOfPhotos + ", freeCoinsForOffer=" + this.freeCoinsForOffer + ")";
    }
}
