/*
 * Specializes MapToEntityMapper for JobEntity; parsing is entirely inherited, and this class only
 * fixes the target type.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.JobEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands Gson and JobEntity as the target class to MapToEntityMapper.
 */
public final class JobEntityMapper extends MapToEntityMapper<JobEntity> {
    /**
     * Gson goes to the base class and is not stored.
     */
    public JobEntityMapper(Gson gson) {
        super(gson, JobEntity.class);
    }
}
