/*
 * Describes the generic type List<T> at runtime for a given element class, so reflection-based
 * deserializers such as Gson can build a list with typed elements.
 */
package com.zentevo.miku.data.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ParameterizedListType<T> implements ParameterizedType {
    private Class<?> clazz;

    public ParameterizedListType(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{this.clazz};
    }

    @Override
    public Type getOwnerType() {
        // A null owner marks List as a top-level type, not a nested one.
        return null;
    }

    @Override
    public Type getRawType() {
        return List.class;
    }
}
