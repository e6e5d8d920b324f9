/*
 * Specializes JsonListMapper for FaqEntity, so its inherited list parsing yields FaqEntity
 * elements.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.FaqEntity;
import com.zentevo.miku.data.mapper.JsonListMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands Gson and FaqEntity as the element class to JsonListMapper.
 */
public final class FaqEntityMapper extends JsonListMapper<FaqEntity> {
    /**
     * Forwards Gson to JsonListMapper and keeps no copy.
     */
    public FaqEntityMapper(Gson gson) {
        super(gson, FaqEntity.class);
    }
}
