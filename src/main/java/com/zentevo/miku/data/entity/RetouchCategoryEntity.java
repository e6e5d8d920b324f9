/*
 * Groups retouch options under a category name decoded from JSON; with no equals or hashCode
 * overrides, two categories compare by identity, unlike RetouchOptionEntity.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetouchCategoryEntity {

    @SerializedName("name")
    private final String name;

    @SerializedName("options")
    private final List<RetouchOptionEntity> options;

    /**
     * Returns the field filled from the JSON key "name"; the getter name differs from both the
     * field and the key.
     */
    public final String getCategoryName() {
        return this.name;
    }

    public final List<RetouchOptionEntity> getOptions() {
        return this.options;
    }

    public RetouchCategoryEntity(String name, List<RetouchOptionEntity> options) {
        // The label "categoryName" is what the Kotlin check puts in its error message; the field
        // itself is name.
        Intrinsics.checkParameterIsNotNull(name, "categoryName");
        Intrinsics.checkParameterIsNotNull(options, "options");
        this.name = name;
        this.options = options;
    }

    // Applies defaults for the arguments flagged in the mask.
    public RetouchCategoryEntity(String name, List options, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // An omitted options options becomes a new empty ArrayList for each instance.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? (List<RetouchOptionEntity>) new ArrayList() : options);
    }

    public RetouchCategoryEntity() {
        // Mask 3 replaces both nulls, giving an empty name and a new empty list per instance.
        this(null, null, 3, null);
    }
}
