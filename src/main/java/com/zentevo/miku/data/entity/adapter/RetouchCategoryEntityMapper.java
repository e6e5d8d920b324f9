/*
 * Specializes MapToEntityMapper for RetouchCategoryEntity; this class adds no parsing logic and
 * only fixes the target type.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.RetouchCategoryEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the Gson instance and RetouchCategoryEntity as the target class to MapToEntityMapper.
 */
public final class RetouchCategoryEntityMapper extends MapToEntityMapper<RetouchCategoryEntity> {
    /**
     * The Gson is only forwarded to the base class.
     */
    public RetouchCategoryEntityMapper(Gson gson) {
        super(gson, RetouchCategoryEntity.class);
    }
}
