/*
 * Specializes MapToEntityMapper for MessageEntity; this class only fixes the target type and
 * inherits all parsing.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.MessageEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands Gson and MessageEntity as the target class to MapToEntityMapper.
 */
public final class MessageEntityMapper extends MapToEntityMapper<MessageEntity> {
    /**
     * Gson is forwarded to the base class and not kept.
     */
    public MessageEntityMapper(Gson gson) {
        super(gson, MessageEntity.class);
    }
}
