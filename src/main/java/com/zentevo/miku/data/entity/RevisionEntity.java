/*
 * Immutable value for one revision record that Gson reads from JSON. It holds the request text, a
 * mini and a full result image reference, the result text, a creation time, the coins spent and a
 * deactivation flag. The public seven-argument constructor rejects null references. The mask
 * constructor fills in defaults instead. equals and hashCode compare every field by value.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RevisionEntity {
    @SerializedName("requestText")
    private final String requestText;
    /**
     * The JSON key has an S3 suffix that the field name lacks, so only the annotation value has to
     * match the payload.
     */
    @SerializedName("resultMiniImageS3")
    private final String resultMiniImage;
    @SerializedName("resultImageS3")
    private final String resultImage;
    @SerializedName("resultText")
    private final String resultText;
    @SerializedName("createdAt")
    private final Date createdAt;
    @SerializedName("coinsSpent")
    private final double coinsSpent;
    @SerializedName("isDeactivated")
    private final boolean isDeactivated;

    public RevisionEntity() {
        // Mask 127 is 1+2+4+8+16+32+64, so all seven fields take their defaults: empty strings,
        // the construction time, 0.0 coins and false. Because Gson can use this no-argument
        // constructor, keys missing from the JSON keep these defaults.
        this(null, null, null, null, null, 0.0, false, 127, null);
    }

    public RevisionEntity(String requestText, String resultMiniImage, String resultImage, String resultText, Date createdAt, double coinsSpent, boolean isDeactivated) {
        // Each reference argument throws here when null; the two primitive arguments need no
        // check.
        Intrinsics.checkParameterIsNotNull(requestText, "requestText");
        Intrinsics.checkParameterIsNotNull(resultMiniImage, "resultMiniImage");
        Intrinsics.checkParameterIsNotNull(resultImage, "resultImage");
        Intrinsics.checkParameterIsNotNull(resultText, "resultText");
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        this.requestText = requestText;
        this.resultMiniImage = resultMiniImage;
        this.resultImage = resultImage;
        this.resultText = resultText;
        this.createdAt = createdAt;
        this.coinsSpent = coinsSpent;
        this.isDeactivated = isDeactivated;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public RevisionEntity(String requestText, String resultMiniImage, String resultImage, String resultText, Date createdAt, double coinsSpent, boolean isDeactivated, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 48 (16+32) keeps the strings and the flag as passed, but sets createdAt to
        // the current time and coinsSpent to 0.0.
        this((mask & 1) != 0 ? "" : requestText, (mask & 2) != 0 ? "" : resultMiniImage, (mask & 4) != 0 ? "" : resultImage, (mask & 8) != 0 ? "" : resultText, (mask & 16) != 0 ? new Date() : createdAt, (mask & 32) != 0 ? 0.0d : coinsSpent, (mask & 64) != 0 ? false : isDeactivated);
    }

    public final String getRequestText() {
        return this.requestText;
    }

    public final String getResultMiniImage() {
        return this.resultMiniImage;
    }

    public final String getResultImage() {
        return this.resultImage;
    }

    public final String getResultText() {
        return this.resultText;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final double getCoinsSpent() {
        return this.coinsSpent;
    }

    public final boolean isDeactivated() {
        return this.isDeactivated;
    }

    @Override
    public String toString() {
        return "RevisionEntity(requestText=" + this.requestText + ", resultMiniImage=" + this.resultMiniImage + ", resultImage=" + this.resultImage + ", resultText=" + this.resultText + ", createdAt=" + this.createdAt + ", coinsSpent=" + this.coinsSpent + ", isDeactivated=" + this.isDeactivated + ")";
    }

    @Override
    public int hashCode() {
        String str = this.requestText;
        // Each field is folded in as h*31 + fieldHash, with null counting as 0. Gson writes fields
        // reflectively and bypasses the constructor checks, so fields can still be null here.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.resultMiniImage != null ? this.resultMiniImage.hashCode() : 0);
        str = this.resultImage;
        hashCode = ((hashCode * 31) + (str != null ? str.hashCode() : 0)) * 31;
        str = this.resultText;
        hashCode = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.coinsSpent);
        // The 64 bits of the double are reduced to 32 by XOR-ing the high and low halves.
        hashCode = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        int deactivatedHash = 0;
        if (this.isDeactivated) {
            deactivatedHash = 1;
        }
        return hashCode + deactivatedHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevisionEntity)) {
            return false;
        }
        RevisionEntity revisionEntity = (RevisionEntity) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // agrees with the bit-based hash.
        return Intrinsics.areEqual(this.requestText, revisionEntity.requestText) && Intrinsics.areEqual(this.resultMiniImage, revisionEntity.resultMiniImage) && Intrinsics.areEqual(this.resultImage, revisionEntity.resultImage) && Intrinsics.areEqual(this.resultText, revisionEntity.resultText) && Intrinsics.areEqual(this.createdAt, revisionEntity.createdAt) && Double.compare(this.coinsSpent, revisionEntity.coinsSpent) == 0 && this.isDeactivated == revisionEntity.isDeactivated;
    }
}
