/*
 * Immutable user record parsed by Gson, holding a balance, an id and a name, compared and hashed
 * by value. The three-argument constructor rejects a null id or name. The no-argument constructor
 * yields 0.0 and empty strings.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {
    /**
     * Read from the JSON key balanceInJobs, so only the annotation value has to match the payload.
     */
    @SerializedName("balanceInJobs")
    private final double balance;
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;

    public UserEntity() {
        // Mask 7 is 1+2+4, so all three fields take their defaults.
        this(0.0d, null, null, 7, null);
    }

    public UserEntity(double balance, String id, String name) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.balance = balance;
        this.id = id;
        this.name = name;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public UserEntity(double balance, String id, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0.0d : balance, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "" : name);
    }

    public final double getBalance() {
        return this.balance;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "UserEntity(balance=" + this.balance + ", id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.balance);
        String str = this.id;
        // Starts from the folded bits of balance, then adds id and name as h*31 + hash, with null
        // counting as 0.
        int hashCode = ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserEntity)) {
            return false;
        }
        UserEntity userEntity = (UserEntity) other;
        // Double.compare keeps equality consistent with the bit-based hash, including for NaN.
        return Double.compare(this.balance, userEntity.balance) == 0 && Intrinsics.areEqual(this.id, userEntity.id) && Intrinsics.areEqual(this.name, userEntity.name);
    }
}
