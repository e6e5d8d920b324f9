/*
 * Dagger factory that builds a LocalDataStore from injected Context and Gson providers.
 */
package com.zentevo.miku.data.local;

import android.content.Context;

import com.google.gson.Gson;

public final class LocalDataStoreFactory implements dagger.internal.Factory<LocalDataStore> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;

    public LocalDataStoreFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored as is.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static dagger.internal.Factory<LocalDataStore> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
        return new LocalDataStoreFactory(contextProvider, gsonProvider);
    }

    /**
     * Each call queries both providers and returns a new LocalDataStore; the factory caches
     * nothing itself.
     */
    public LocalDataStore get() {
        return new LocalDataStore(this.contextProvider.get(), this.gsonProvider.get());
    }
}
