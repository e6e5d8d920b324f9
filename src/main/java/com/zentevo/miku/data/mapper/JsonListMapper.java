/*
 * Deserializes a JSON array string into a List of B, with the element class fixed by each subclass
 * through the constructor.
 */
package com.zentevo.miku.data.mapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import com.zentevo.miku.data.reflect.ParameterizedListType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class JsonListMapper<B> {
    private final Class<B> clazz;
    private final Gson gson;

    public JsonListMapper(@NotNull Gson gson, @NotNull Class<B> clazz) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        this.gson = gson;
        this.clazz = clazz;
    }

    @NotNull
    public List<B> parseList(@NotNull String input) {
        Intrinsics.checkParameterIsNotNull(input, "input");

        try {
            // Gson reads input against a ParameterizedListType built from clazz. Malformed JSON
            // throws JsonSyntaxException, which the catch rethrows unchanged. Input that holds no
            // JSON value makes Gson return null, which the following check rejects with an
            // exception.
            Object value = gson.fromJson(input, new ParameterizedListType(clazz));
            Intrinsics.checkExpressionValueIsNotNull(value, "this.gson.fromJson<List<\u2026ut, ListOfJson<B>(clazz))");
            return (List) value;
        } catch (JsonSyntaxException e) {
            throw e;
        }
    }
}
