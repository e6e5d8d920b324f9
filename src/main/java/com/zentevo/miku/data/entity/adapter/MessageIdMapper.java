/*
 * Specializes MapToEntityMapper for MessageId; only the target type is chosen here, and parsing is
 * inherited.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.mapper.MapToEntityMapper;
import com.zentevo.miku.data.response.MessageId;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands Gson and MessageId as the target class to MapToEntityMapper.
 */
public final class MessageIdMapper extends MapToEntityMapper<MessageId> {
    /**
     * The Gson is passed on to the base class only.
     */
    public MessageIdMapper(Gson gson) {
        super(gson, MessageId.class);
    }
}
