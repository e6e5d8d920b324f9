/*
 * Holds a message id that Gson reads from the id key, mapped to a differently named field through
 * @SerializedName. Unlike the other response classes shown, it defines no equals, hashCode or
 * toString, so its instances compare by identity.
 */
package com.zentevo.miku.data.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageId {
    @SerializedName("id")
    private final String messageId;

    public MessageId(String messageId) {
        Intrinsics.checkParameterIsNotNull(messageId, "messageId");
        this.messageId = messageId;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public MessageId(String messageId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : messageId);
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public MessageId() {
        this(null, 1, null);
    }
}
