/*
 * Holds the invitation link string that Gson reads from a url key; it is nested inside
 * InvitationUrlResponse. The no-argument constructor defaults url to the empty string, so a reply
 * without the key yields "" rather than null.
 */
package com.zentevo.miku.data.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvitationUrl {
    @SerializedName("url")
    private final String url;

    public InvitationUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public InvitationUrl(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url);
    }

    public final String getUrl() {
        return this.url;
    }

    public InvitationUrl() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Two objects are equal when they are the same object, or both are InvitationUrl
            // instances with equal urls; two null urls also count as equal.
            if (!(o instanceof InvitationUrl) || !Intrinsics.areEqual(this.url, ((InvitationUrl) o).url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InvitationUrl(url=" + this.url + ")";
    }
}
