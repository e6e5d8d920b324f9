/*
 * Dagger factory that builds LocalImageStorage from three providers: Context, PictureUtils and
 * DownloadManager. The static create() only wraps the constructor, and get() wires the three
 * dependencies into a new storage object.
 */
package com.zentevo.miku.data.local;

import android.app.DownloadManager;
import android.content.Context;

import com.zentevo.miku.utils.PictureUtils;

public final class LocalImageStorageFactory implements dagger.internal.Factory<LocalImageStorage> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PictureUtils> pictureUtilsProvider;
    private final javax.inject.Provider<DownloadManager> downloadManagerProvider;

    public LocalImageStorageFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PictureUtils> pictureUtilsProvider, javax.inject.Provider<DownloadManager> downloadManagerProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null provider is
        // accepted here and fails only when get() calls it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert pictureUtilsProvider != null;
        this.pictureUtilsProvider = pictureUtilsProvider;
        assert downloadManagerProvider != null;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    public static dagger.internal.Factory<LocalImageStorage> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PictureUtils> pictureUtilsProvider, javax.inject.Provider<DownloadManager> downloadManagerProvider) {
        return new LocalImageStorageFactory(contextProvider, pictureUtilsProvider, downloadManagerProvider);
    }

    /**
     * Every call queries each provider afresh and builds a new LocalImageStorage; no instance is
     * reused here.
     */
    public LocalImageStorage get() {
        return new LocalImageStorage(this.contextProvider.get(), this.pictureUtilsProvider.get(), this.downloadManagerProvider.get());
    }
}
