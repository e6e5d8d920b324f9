/*
 * Generic server reply holding a success flag and a message, filled by Gson from the success and
 * message keys. The no-argument constructor passes mask 3 to the defaulting constructor, so both
 * fields start as false and the empty string before Gson writes the parsed values into them.
 */
package com.zentevo.miku.data.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse {
    @SerializedName("success")
    private final boolean success;
    @SerializedName("message")
    private String message;

    public BaseResponse(boolean success, String message) {
        // A null message is rejected here, but Gson sets fields directly, so a JSON message of
        // null still leaves the field null after parsing.
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.success = success;
        this.message = message;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public BaseResponse(boolean success, String message, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects the success default and bit 2 the message default: mask 3 gives (false,
        // ""), and mask 2 keeps the given success but uses "".
        this((mask & 1) != 0 ? false : success, (mask & 2) != 0 ? "" : message);
    }

    public final void setMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "<set-?>");
        this.message = message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public BaseResponse() {
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof BaseResponse)) {
                return false;
            }

            BaseResponse other = (BaseResponse) o;
            return this.success == other.success && Intrinsics.areEqual(this.message, other.message);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // message can be null after Gson parsing, so the hash guards for it: success true with a
        // null message hashes to 31.
        int successHash = this.success ? 1 : 0;
        String message = this.message;
        return successHash * 31 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BaseResponse(success=" + this.success + ", message=" + this.message + ")";
    }
}
