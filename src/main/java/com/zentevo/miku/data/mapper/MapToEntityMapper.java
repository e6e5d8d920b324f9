/*
 * Converts a loosely typed map, such as the result of a Parse cloud function, into an instance of
 * B. Gson serializes the map to a JSON tree and then reads that tree back as entityClass.
 */
package com.zentevo.miku.data.mapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * Transforms generic Parse request Map into particular Entity
 */
public abstract class MapToEntityMapper<B> {
    private final Gson gson;
    private final String mapperName;
    private final Class<B> entityClass;

    public MapToEntityMapper(@NotNull Gson gson, @NotNull Class<B> clazz) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        this.gson = gson;
        this.entityClass = clazz;

        this.mapperName = "MapToEntityMapper";
    }

    public B mapInput(@NotNull Map<String, ? extends Object> map) throws Throwable {
        Intrinsics.checkParameterIsNotNull(map, "input");

        try {
            // Going through a JsonElement lets nested maps and lists bind to nested entity fields.
            // A value whose JSON shape does not fit its target field makes fromJson throw
            // JsonSyntaxException, which is rethrown as is.
            JsonElement element = gson.toJsonTree(map);
            return gson.fromJson(element, entityClass);
        } catch (JsonSyntaxException e) {
            throw e;
        }
    }
}
