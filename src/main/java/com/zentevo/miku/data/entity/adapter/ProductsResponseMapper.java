/*
 * Specializes MapToEntityMapper for ProductsResponse; all parsing is inherited, and this class
 * only fixes the target type.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.mapper.MapToEntityMapper;
import com.zentevo.miku.data.response.ProductsResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the Gson instance and ProductsResponse as the target class to MapToEntityMapper.
 */
public final class ProductsResponseMapper extends MapToEntityMapper<ProductsResponse> {
    /**
     * Gson is forwarded to the base class and not retained here.
     */
    public ProductsResponseMapper(Gson gson) {
        super(gson, ProductsResponse.class);
    }
}
