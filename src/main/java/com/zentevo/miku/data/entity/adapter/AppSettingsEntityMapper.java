/*
 * Specializes MapToEntityMapper for AppSettingsEntity; all parsing behaviour is inherited
 * unchanged from the base class.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.AppSettingsEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the Gson instance and AppSettingsEntity as the target class to MapToEntityMapper.
 */
public final class AppSettingsEntityMapper extends MapToEntityMapper<AppSettingsEntity> {
    /**
     * The Gson is passed straight to the base class and not stored here.
     */
    public AppSettingsEntityMapper(Gson gson) {
        super(gson, AppSettingsEntity.class);
    }
}
