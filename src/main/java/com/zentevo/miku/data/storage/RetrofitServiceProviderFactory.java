/*
 * Stateless singleton Dagger factory; each get call constructs a new RetrofitServiceProvider and,
 * with it, a new HTTP client.
 */
package com.zentevo.miku.data.storage;

import dagger.internal.Factory;

public final class RetrofitServiceProviderFactory implements Factory {
    private static final RetrofitServiceProviderFactory INSTANCE = new RetrofitServiceProviderFactory();

    public static Factory<RetrofitServiceProvider> getInstance() {
        return INSTANCE;
    }

    public RetrofitServiceProvider newInstance() {
        return new RetrofitServiceProvider();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
