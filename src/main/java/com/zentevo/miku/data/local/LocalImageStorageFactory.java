package com.zentevo.miku.data.local;

import android.app.DownloadManager;
import android.content.Context;

import com.zentevo.miku.utils.PictureUtils;

/**
 * Builds a new LocalImageStorage on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class LocalImageStorageFactory implements b.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<PictureUtils> pictureUtilsProvider;
    private final javax.a.a_2<DownloadManager> downloadManagerProvider;

    public LocalImageStorageFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<PictureUtils> pictureUtilsProvider, javax.a.a_2<DownloadManager> downloadManagerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider gets
        // through here and fails later, inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert pictureUtilsProvider != null;
        this.pictureUtilsProvider = pictureUtilsProvider;
        assert downloadManagerProvider != null;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    public static b.a.b_2<LocalImageStorage> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<PictureUtils> pictureUtilsProvider, javax.a.a_2<DownloadManager> downloadManagerProvider) {
        return new LocalImageStorageFactory(contextProvider, pictureUtilsProvider, downloadManagerProvider);
    }

    public LocalImageStorage get() {
        return new LocalImageStorage(this.contextProvider.c(), this.pictureUtilsProvider.c(), this.downloadManagerProvider.c());
    }

    /**
     * Delegates to get(), so both entry points create a fresh instance.
     */
    @Override
    public Object c() {
        return get();
    }
}
