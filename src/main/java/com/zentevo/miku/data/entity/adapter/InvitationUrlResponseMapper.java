/*
 * Specializes MapToEntityMapper for InvitationUrlResponse, so inherited parsing produces that
 * response type; the subclass adds no logic of its own.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.mapper.MapToEntityMapper;
import com.zentevo.miku.data.response.InvitationUrlResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the Gson instance and InvitationUrlResponse as the target class to MapToEntityMapper.
 */
public final class InvitationUrlResponseMapper extends MapToEntityMapper<InvitationUrlResponse> {
    /**
     * Forwards Gson to the base mapper without storing it here.
     */
    public InvitationUrlResponseMapper(Gson gson) {
        super(gson, InvitationUrlResponse.class);
    }
}
