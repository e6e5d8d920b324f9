package com.zentevo.miku.data.local;

import android.content.Context;

import com.google.a.f_2;

/**
 * Each get() builds a new LocalDataStore from the current provider values; nothing is cached.
 */
public final class LocalDataStoreFactory implements b.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<f_2> gsonProvider;

    public LocalDataStoreFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<f_2> gsonProvider) {
        // These checks apply only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static b.a.b_2<LocalDataStore> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<f_2> gsonProvider) {
        return new LocalDataStoreFactory(contextProvider, gsonProvider);
    }

    public LocalDataStore get() {
        return new LocalDataStore(this.contextProvider.c(), this.gsonProvider.c());
    }

    @Override
    public Object c() {
        return get();
    }
}
