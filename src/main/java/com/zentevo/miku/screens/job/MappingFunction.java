package com.zentevo.miku.screens.job;

/**
 * Forwards each input to mapper.invoke and returns its result unchanged. A null mapper fails on the
 * first call.
 */
final class MappingFunction implements io.reactivex.functions.Function {
    private final kotlin.jvm.functions.Function1 mapper;

    MappingFunction(kotlin.jvm.functions.Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(final Object t) {
        Object result = this.mapper.invoke(t);
        return result;
    }
}
