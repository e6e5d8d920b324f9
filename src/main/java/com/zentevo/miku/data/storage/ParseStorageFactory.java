/*
 * Dagger factory that builds a new ParseStorage on every get call from the current values of the
 * Gson and Context providers; nothing is cached.
 */
package com.zentevo.miku.data.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParseStorageFactory implements Factory {

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    public ParseStorageFactory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later, in newInstance.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ParseStorage newInstance() {
        return new ParseStorage(gsonProvider.get(), contextProvider.get());
    }

    public static Factory<ParseStorage> create(Provider<Gson> gsonProvider, Provider<Context>
            contextProvider) {
        return new ParseStorageFactory(gsonProvider, contextProvider);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
