package com.zentevo.miku.screens.job;

/**
 * Forwards each input to mapper.a and returns its result unchanged. A null mapper fails on the
 * first call.
 */
final class MappingFunction implements io.a.d.e_2 {
    private final d.c.a.b_2 mapper;

    MappingFunction(d.c.a.b_2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object a(final Object t) {
        Object result = this.mapper.a(t);
        return result;
    }
}
