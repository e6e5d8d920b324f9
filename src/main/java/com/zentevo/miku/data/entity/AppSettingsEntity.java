/*
 * Carries a read-only set of app settings decoded from JSON: five integer amounts and two URL
 * strings. equals, hashCode and toString are value-based over all seven fields, so two instances
 * with the same values compare equal and hash alike.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsEntity {

    @SerializedName("costForJob")
    private final int costForJob;

    @SerializedName("costForRevision")
    private final int costForRevision;

    @SerializedName("countOfFreeRevisions")
    private final int countOfFreeRevisions;

    @SerializedName("countOfFreeCoins")
    private final int countOfFreeCoins;

    @SerializedName("fileUploadUrl")
    private final String fileUploadUrl;

    @SerializedName("fileLoadUrl")
    private final String fileLoadUrl;

    @SerializedName("rewardForInvitation")
    private final int rewardForInvitation;

    public final int getCostForJob() {
        return this.costForJob;
    }

    public final int getCostForRevision() {
        return this.costForRevision;
    }

    public final int getCountOfFreeRevisions() {
        return this.countOfFreeRevisions;
    }

    public final int getCountOfFreeCoins() {
        return this.countOfFreeCoins;
    }

    public final String getFileUploadUrl() {
        return this.fileUploadUrl;
    }

    public final String getFileLoadUrl() {
        return this.fileLoadUrl;
    }

    public final int getRewardForInvitation() {
        return this.rewardForInvitation;
    }

    /**
     * Rejects a null fileUploadUrl or fileLoadUrl through the Kotlin null check, which throws
     * before any field is assigned; the integer arguments are taken unchecked, negatives included.
     */
    public AppSettingsEntity(int costForJob, int costForRevision, int countOfFreeRevisions, int countOfFreeCoins, String fileUploadUrl, String fileLoadUrl, int rewardForInvitation) {
        Intrinsics.checkParameterIsNotNull(fileUploadUrl, "fileUploadUrl");
        Intrinsics.checkParameterIsNotNull(fileLoadUrl, "fileLoadUrl");
        this.costForJob = costForJob;
        this.costForRevision = costForRevision;
        this.countOfFreeRevisions = countOfFreeRevisions;
        this.countOfFreeCoins = countOfFreeCoins;
        this.fileUploadUrl = fileUploadUrl;
        this.fileLoadUrl = fileLoadUrl;
        this.rewardForInvitation = rewardForInvitation;
    }

    // Applies defaults for the arguments flagged in the mask.
    public AppSettingsEntity(int costForJob, int costForRevision, int countOfFreeRevisions, int countOfFreeCoins, String fileUploadUrl, String fileLoadUrl, int rewardForInvitation, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits follow argument order, 1 for costForJob up to 64 for rewardForInvitation; a
        // set bit replaces that argument with 0 or "" and ignores the value passed. Example: mask
        // 48 keeps all five integers and turns both URLs into "".
        this((mask & 1) != 0 ? 0 : costForJob, (mask & 2) != 0 ? 0 : costForRevision, (mask & 4) != 0 ? 0 : countOfFreeRevisions, (mask & 8) != 0 ? 0 : countOfFreeCoins, (mask & 16) != 0 ? "" : fileUploadUrl, (mask & 32) != 0 ? "" : fileLoadUrl, (mask & 64) != 0 ? 0 : rewardForInvitation);
    }

    public AppSettingsEntity() {
        // Mask 127 sets all seven bits, so the null URLs become "" before the null check runs and
        // every integer becomes 0.
        this(0, 0, 0, 0, null, null, 0, 127, null);
    }

    public boolean equals(Object obj) {
        // Strings compare through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls String.equals; integers compare by value.
        if (!(this == obj || ((obj instanceof AppSettingsEntity) && this.costForJob == ((AppSettingsEntity) obj).costForJob && this.costForRevision == ((AppSettingsEntity) obj).costForRevision && this.countOfFreeRevisions == ((AppSettingsEntity) obj).countOfFreeRevisions && this.countOfFreeCoins == ((AppSettingsEntity) obj).countOfFreeCoins && Intrinsics.areEqual(this.fileUploadUrl, ((AppSettingsEntity) obj).fileUploadUrl) && Intrinsics.areEqual(this.fileLoadUrl, ((AppSettingsEntity) obj).fileLoadUrl) && this.rewardForInvitation == ((AppSettingsEntity) obj).rewardForInvitation))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, letting int overflow wrap;
        // costForJob = 1 with everything else at its default gives 31^6 = 887503681, because both
        // empty URLs hash to 0.
        int i = ((((((this.costForJob * 31) + this.costForRevision) * 31) + this.countOfFreeRevisions) * 31) + this.countOfFreeCoins) * 31;
        String str = this.fileUploadUrl;
        int i2 = 0;
        // A null URL adds 0 here instead of throwing.
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.fileLoadUrl;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return ((hashCode + i2) * 31) + this.rewardForInvitation;
    }

    public String toString() {
        return "AppSettingsEntity(costForJob=" + this.costForJob + ", costForRevision=" + this.costForRevision + ", countOfFreeRevisions=" + this.countOfFreeRevisions + ", countOfFreeCoins=" + this.countOfFreeCoins + ", fileUploadUrl=" + this.fileUploadUrl + ", fileLoadUrl=" + this.fileLoadUrl + ", rewardForInvitation=" + this.rewardForInvitation + ")";
    }
}
