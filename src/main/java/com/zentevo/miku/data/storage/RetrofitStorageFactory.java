/*
 * Dagger factory that wraps the RetrofitProvider provider and builds a new RetrofitStorage from
 * its current value on each get call.
 */
package com.zentevo.miku.data.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitStorageFactory implements Factory {

    private final Provider<RetrofitProvider> retrofitProviderField;


    public RetrofitStorageFactory(Provider<RetrofitProvider> retrofitProviderProvider) {
        // Checked only when Java assertions are enabled, so a null provider otherwise fails later,
        // in newInstance.
        assert retrofitProviderProvider != null;
        this.retrofitProviderField = retrofitProviderProvider;
    }

    public RetrofitStorage newInstance() {
        return new RetrofitStorage(retrofitProviderField.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public static Factory<RetrofitStorage>
    create(Provider<RetrofitProvider> retrofitProviderProvider) {
        return new RetrofitStorageFactory(retrofitProviderProvider);
    }
}
