/*
 * Specializes MapToEntityMapper for FeedbackOptionEntity; every parsing step is inherited, and
 * only the target type is chosen here.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.FeedbackOptionEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the Gson instance and FeedbackOptionEntity as the target class to MapToEntityMapper.
 */
public final class FeedbackOptionEntityMapper extends MapToEntityMapper<FeedbackOptionEntity> {
    /**
     * The Gson is only forwarded; this class stores nothing.
     */
    public FeedbackOptionEntityMapper(Gson gson) {
        super(gson, FeedbackOptionEntity.class);
    }
}
