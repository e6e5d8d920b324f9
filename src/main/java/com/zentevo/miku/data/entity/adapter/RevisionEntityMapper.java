/*
 * Specializes MapToEntityMapper for RevisionEntity; only the target type is set here, and parsing
 * is inherited.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.RevisionEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands Gson and RevisionEntity as the target class to MapToEntityMapper.
 */
public final class RevisionEntityMapper extends MapToEntityMapper<RevisionEntity> {
    /**
     * Forwards Gson to the base class without storing it.
     */
    public RevisionEntityMapper(Gson gson) {
        super(gson, RevisionEntity.class);
    }
}
