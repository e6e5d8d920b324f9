/*
 * Holds one question-and-solution pair decoded from JSON, compared and hashed by both strings
 * together.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FaqEntity {

    @SerializedName("question")
    private final String question;

    @SerializedName("solution")
    private final String solution;

    public final String getQuestion() {
        return this.question;
    }

    public final String getSolution() {
        return this.solution;
    }

    /**
     * Both strings must be non-null; the Kotlin check throws on the first null before either field
     * is assigned.
     */
    public FaqEntity(String question, String solution) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(solution, "solution");
        this.question = question;
        this.solution = solution;
    }

    // Applies defaults for the arguments flagged in the mask.
    public FaqEntity(String question, String solution, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : question, (mask & 2) != 0 ? "" : solution);
    }

    public FaqEntity() {
        // Mask 3 sets both bits, so the nulls become empty strings and the result equals new
        // FaqEntity("", "").
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        // Intrinsics.areEqual lets null fields match each other without throwing.
        if (!(this == obj || (obj instanceof FaqEntity && Intrinsics.areEqual(this.question, ((FaqEntity) obj).question) && Intrinsics.areEqual(this.solution, ((FaqEntity) obj).solution)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.question;
        int i = 0;
        // The result is 31 × hash(question) + hash(solution) with int wraparound; question "a"
        // (hash 97) and an empty solution give 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.solution;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "FaqEntity(question=" + this.question + ", solution=" + this.solution + ")";
    }
}
