/*
 * Holds the state of an order being put together: a replaceable main photo, a set of selected item
 * strings that keeps insertion order and drops duplicates, a comment, and a flag for whether it is
 * a revision. equals and hashCode use all four fields. The selected set is shared through its
 * getter, so callers edit it in place.
 */
package com.zentevo.miku.model;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobOrderState {

    @NotNull
    private       RetouchablePhoto        mainPhoto;
    /**
     * Adding an item already present does nothing. Items iterate in the order first added. Edits
     * made through getSelectedItems change this object's hash.
     */
    @NotNull
    private final LinkedHashSet<String>   selectedItems;
    @NotNull
    private final String                  comment;
    private final boolean                 revision;

    public JobOrderState(
        @NotNull RetouchablePhoto mainPhoto,
        @NotNull LinkedHashSet<String> selectedItems,
        @NotNull String comment,
        boolean revision
    ) {
        this.mainPhoto = mainPhoto;
        this.selectedItems = selectedItems;
        this.comment = comment;
        this.revision = revision;
    }

    /**
     * Creates a new order, not a revision.
     */
    public JobOrderState(RetouchablePhoto mainPhoto, LinkedHashSet<String> selectedItems, String comment) {
        this(mainPhoto, selectedItems, comment, false);
    }

    // Kotlin default-argument constructor: a set bit in mask selects the default of JobOrderState().
    public JobOrderState(RetouchablePhoto mainPhoto, LinkedHashSet<String> selectedItems, String comment,
                         boolean revision, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 default the four parameters in order. For example, mask 12 keeps the
        // photo and items but uses "" and false. The LocalPhoto built with mask 15 takes all its
        // defaults: id 0, no bitmap, and Uri.EMPTY for both URIs.
        this((mask & 1) != 0 ? new LocalPhoto(0L, null, null, null, 15, null) : mainPhoto,
            (mask & 2) != 0 ? new LinkedHashSet<>() : selectedItems, (mask & 4) != 0 ? "" : comment,
            (mask & 8) != 0 ? false : revision);
    }

    public JobOrderState() {
        this(new LocalPhoto(0L, null, null, null,
            15, null), new LinkedHashSet<>(), "", false);
    }

    @NotNull
    public final RetouchablePhoto getMainPhoto() {
        return mainPhoto;
    }

    public final void setMainPhoto(@NotNull RetouchablePhoto mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    @NotNull
    public final LinkedHashSet<String> getSelectedItems() {
        return this.selectedItems;
    }

    @NotNull
    public final String getComment() {
        return this.comment;
    }

    public final boolean isRevision() {
        return this.revision;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Returns true for the same instance. Otherwise all four fields must match, with the photo
        // and set compared through their own equals.
        if (this != other) {
            if (other instanceof JobOrderState) {
                JobOrderState otherState = (JobOrderState) other;
                if (Intrinsics.areEqual(this.mainPhoto, otherState.mainPhoto)
                    && Intrinsics.areEqual(this.selectedItems, otherState.selectedItems)
                    && Intrinsics.areEqual(this.comment, otherState.comment)
                    && this.revision == otherState.revision) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result;
        final RetouchablePhoto mainPhotoValue = this.mainPhoto;
        // Computes ((h(photo) * 31 + h(items)) * 31 + h(comment)) * 31 + (revision ? 1 : 0).
        // Because an empty set and "" both hash to 0, a default state hashes to h(photo) * 29791.
        result = (mainPhotoValue != null ? mainPhotoValue.hashCode() : 0) * 31;
        final LinkedHashSet<String> selectedItemsValue = this.selectedItems;
        result += selectedItemsValue != null ? selectedItemsValue.hashCode() : 0;
        result *= 31;
        final String commentValue = this.comment;
        result += commentValue != null ? commentValue.hashCode() : 0;
        result *= 31;
        final boolean revisionValue = this.revision;
        final boolean revisionFlag;
        if (revisionValue) {
            revisionFlag = true;
        } else {
            revisionFlag = false;
        }
        return result + (revisionFlag ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "JobOrderState(mainPhoto=" + this.mainPhoto
            + ", selectedItems=" + this.selectedItems + ", "
            + "comment=" + this.comment + ", revision=" + this.revision + ")";
    }
}
