package com.zentevo.miku.data.response;

import com.google.a.a.c_2;

import d.c.b.e_2;
import d.c.b.h_2;

/**
 * Declares no equals or hashCode, so two instances compare only by identity.
 */
public final class MessageId {
    @c_2(a = "id")
    private final String messageId;

    public MessageId(String messageId) {
        h_2.b(messageId, "messageId");
        this.messageId = messageId;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public MessageId(String messageId, int mask, e_2 marker) {
        this((mask & 1) != 0 ? "" : messageId);
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public MessageId() {
        this(null, 1, null);
    }
}
