/*
 * Specializes MapToEntityMapper for BaseResponse; all conversion logic is inherited, and this
 * class only fixes the target type.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.mapper.MapToEntityMapper;
import com.zentevo.miku.data.response.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands Gson and BaseResponse as the target class to MapToEntityMapper.
 */
public final class BaseResponseMapper extends MapToEntityMapper<BaseResponse> {
    /**
     * Gson is handed on to the base class and not kept here.
     */
    public BaseResponseMapper(Gson gson) {
        super(gson, BaseResponse.class);
    }
}
