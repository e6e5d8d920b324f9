/*
 * Wraps one retouch option name decoded from JSON, compared and hashed by that name.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetouchOptionEntity {

    @SerializedName("name")
    private final String name;

    public final String getName() {
        return this.name;
    }

    /**
     * A null name throws through the Kotlin check; any non-null string, the empty one included, is
     * stored.
     */
    public RetouchOptionEntity(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

    // Applies defaults for the arguments flagged in the mask.
    public RetouchOptionEntity(String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : name);
    }

    public RetouchOptionEntity() {
        // Mask 1 replaces the null with "", so all no-argument instances equal each other and
        // share hash 0.
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        // Intrinsics.areEqual lets two null names match without throwing.
        if (!(this == obj || (obj instanceof RetouchOptionEntity && Intrinsics.areEqual(this.name, ((RetouchOptionEntity) obj).name)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "RetouchOptionEntity(name=" + this.name + ")";
    }
}
