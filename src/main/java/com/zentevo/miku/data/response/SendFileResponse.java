/*
 * Result of a file upload as Gson reads it: a stored key, a numeric status and a location, mapped
 * from the JSON fields key, status and location. The no-argument constructor passes mask 7, so all
 * three defaults apply: key "", status -1 and location "". A reply with no status field therefore
 * leaves status at -1. Only the key has a getter.
 */
package com.zentevo.miku.data.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendFileResponse {
    @SerializedName("key")
    private final String key;
    @SerializedName("status")
    private final int status;
    @SerializedName("location")
    private final String location;

    /**
     * The JSON key is location, while the parameter and the toString label say fileLocation; all
     * three refer to the same field.
     */
    public SendFileResponse(String key, int status, String fileLocation) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(fileLocation, "fileLocation");
        this.key = key;
        this.status = status;
        this.location = fileLocation;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public SendFileResponse(String key, int status, String fileLocation, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 select the defaults for key, status and location: mask 5 keeps the given
        // status but uses "" for both key and location.
        this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? -1 : status, (mask & 4) != 0 ? "" : fileLocation);
    }

    public final String getKey() {
        return this.key;
    }

    public SendFileResponse() {
        this(null, 0, null, 7, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SendFileResponse) {
                SendFileResponse other = (SendFileResponse) o;
                return Intrinsics.areEqual(this.key, other.key) && this.status == other.status && Intrinsics.areEqual(this.location, other.location);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String key = this.key;
        // Combines the three fields with the 31 multiplier, treating null strings as 0: a null
        // key, status 0 and a null location give (0*31+0)*31+0 = 0.
        return ((key != null ? key.hashCode() : 0) * 31 + this.status) * 31 + (this.location != null ? this.location.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SendFileResponse(key=" + this.key + ", status=" + this.status + ", fileLocation=" + this.location + ")";
    }
}
