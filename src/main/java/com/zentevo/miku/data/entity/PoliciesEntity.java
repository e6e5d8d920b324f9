/*
 * Holds the privacy policy text decoded from JSON, with equality and hashing by that text.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PoliciesEntity {

    /**
     * The JSON key is "privacyPolicy" while the field and getter use the name policies.
     */
    @SerializedName("privacyPolicy")
    private final String policies;

    public final String getPolicies() {
        return this.policies;
    }

    /**
     * Throws through the Kotlin check when policies is null.
     */
    public PoliciesEntity(String policies) {
        Intrinsics.checkParameterIsNotNull(policies, "policies");
        this.policies = policies;
    }

    // Applies defaults for the arguments flagged in the mask.
    public PoliciesEntity(String policies, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : policies);
    }

    public PoliciesEntity() {
        // Mask bit 1 turns the null into "", so the no-argument instance holds empty text.
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (!(this == obj || (obj instanceof PoliciesEntity && Intrinsics.areEqual(this.policies, ((PoliciesEntity) obj).policies)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.policies;
        // Equal to the text's own hash, or 0 for a null field.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "PoliciesEntity(policies=" + this.policies + ")";
    }
}
