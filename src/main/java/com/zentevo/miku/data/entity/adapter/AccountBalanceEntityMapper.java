/*
 * Ties the generic MapToEntityMapper to AccountBalanceEntity so the base class's parsing produces
 * that type; this subclass adds no parsing of its own.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.AccountBalanceEntity;
import com.zentevo.miku.data.mapper.MapToEntityMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the Gson instance and AccountBalanceEntity as the target class to MapToEntityMapper.
 */
public final class AccountBalanceEntityMapper extends MapToEntityMapper<AccountBalanceEntity> {
    /**
     * The Gson is only forwarded to the base class; no reference is kept here.
     */
    public AccountBalanceEntityMapper(Gson gson) {
        super(gson, AccountBalanceEntity.class);
    }
}
