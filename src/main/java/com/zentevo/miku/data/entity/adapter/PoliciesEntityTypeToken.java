package com.zentevo.miku.data.entity.adapter;

import com.google.gson.reflect.TypeToken;
import com.zentevo.miku.data.entity.PoliciesEntity;

/**
 * Subclassing captures PoliciesEntity as the generic type that Gson reads back.
 */
public final class PoliciesEntityTypeToken extends TypeToken<PoliciesEntity> {
    PoliciesEntityTypeToken() {
    }
}
