/*
 * Wraps a single feedback option name decoded from JSON, with equality and hash taken directly
 * from that name.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackOptionEntity {

    @SerializedName("name")
    private final String name;

    public final String getName() {
        return this.name;
    }

    /**
     * A null name fails the Kotlin check and throws; an empty name is accepted.
     */
    public FeedbackOptionEntity(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

    // Applies defaults for the arguments flagged in the mask.
    public FeedbackOptionEntity(String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : name);
    }

    public FeedbackOptionEntity() {
        // Mask bit 1 swaps the null for "", so a no-argument instance equals new
        // FeedbackOptionEntity("").
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (!(this == obj || (obj instanceof FeedbackOptionEntity && Intrinsics.areEqual(this.name, ((FeedbackOptionEntity) obj).name)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        // Same hash as the name string, or 0 when the field holds null.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "FeedbackOptionEntity(name=" + this.name + ")";
    }
}
