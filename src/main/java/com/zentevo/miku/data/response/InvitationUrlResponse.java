/*
 * Wraps the InvitationUrl found under the linkData key of a reply. Its no-argument constructor
 * builds a default InvitationUrl with an empty url, so getLinkData().getUrl() gives "" when the
 * key is absent. A JSON linkData of null still makes getLinkData return null.
 */
package com.zentevo.miku.data.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvitationUrlResponse {
    @SerializedName("linkData")
    private final InvitationUrl linkData;

    public InvitationUrlResponse(InvitationUrl linkData) {
        Intrinsics.checkParameterIsNotNull(linkData, "linkData");
        this.linkData = linkData;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public InvitationUrlResponse(InvitationUrl linkData, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces linkData with a new InvitationUrl built through that class's own
        // defaulting constructor, which gives it an empty url.
        this((mask & 1) != 0 ? new InvitationUrl(null, 1, null) : linkData);
    }

    public final InvitationUrl getLinkData() {
        return this.linkData;
    }

    public InvitationUrlResponse() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof InvitationUrlResponse) || !Intrinsics.areEqual(this.linkData, ((InvitationUrlResponse) o).linkData)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        InvitationUrl linkData = this.linkData;
        // Delegates to InvitationUrl's value hash, which keeps it consistent with equals.
        return linkData != null ? linkData.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InvitationUrlResponse(linkData=" + this.linkData + ")";
    }
}
