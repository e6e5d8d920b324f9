package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A named group of retouch options. With no equals or hashCode, two categories are equal only when
 * they are the same instance.
 */
public final class RetouchCategoryEntity {

    @SerializedName("name")
    private final String name;

    @SerializedName("options")
    private final List<RetouchOptionEntity> options;

    /**
     * The JSON key and the field are both "name"; only this getter calls it the category name.
     */
    public final String getCategoryName() {
        return this.name;
    }

    public final List<RetouchOptionEntity> getOptions() {
        return this.options;
    }

    public RetouchCategoryEntity(String str, List<RetouchOptionEntity> list) {
        Intrinsics.checkParameterIsNotNull(str, "categoryName");
        Intrinsics.checkParameterIsNotNull(list, "options");
        this.name = str;
        this.options = list;
    }

    // Applies defaults for the arguments flagged in the mask.
    public RetouchCategoryEntity(String str, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // An omitted options list becomes a new empty ArrayList for each instance.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? (List<RetouchOptionEntity>) new ArrayList() : list);
    }

    public RetouchCategoryEntity() {
        this(null, null, 3, null);
    }
}
