/*
 * Parses policy JSON into exactly one PoliciesEntity. mapTo reads the whole string as a single
 * object through the stored Gson. The inherited list path is shut off by overriding parseList to
 * throw, so callers of this type must use mapTo.
 */
package com.zentevo.miku.data.entity.adapter;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.PoliciesEntity;
import com.zentevo.miku.data.mapper.JsonListMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PoliciesEntityMapper extends JsonListMapper<PoliciesEntity> {
    /**
     * Kept here because mapTo parses directly with Gson rather than through JsonListMapper.
     */
    private final Gson gson;

    /**
     * The same Gson goes both to the base class and into the local field, so both parsing paths
     * share one configuration.
     */
    public PoliciesEntityMapper(Gson gson) {
        super(gson, PoliciesEntity.class);
        this.gson = gson;
    }

    /**
     * A null input throws before any parsing. If Gson returns null, as it does for an empty
     * string, the check below throws instead of handing null to the caller.
     */
    public PoliciesEntity mapTo(String input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        // The TypeToken supplies the PoliciesEntity type, so the whole input is read as one
        // object.
        PoliciesEntity policiesEntity = (PoliciesEntity) this.gson.fromJson(input, new PoliciesEntityTypeToken().getType());
        Intrinsics.checkExpressionValueIsNotNull(policiesEntity, "policiesEntity");
        return policiesEntity;
    }

    /**
     * Rejects every input, including an empty array such as "[]", because this type is never
     * parsed as a list.
     */
    @Override
    public List<PoliciesEntity> parseList(String input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        // This always throws, because this type is parsed only as a single object and never as a
        // list.
        throw new IllegalStateException("PoliciesEntity must be parsed as a single entity. Use mapTo() instead");
    }
}
