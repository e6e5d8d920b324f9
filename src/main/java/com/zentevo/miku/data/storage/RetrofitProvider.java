/*
 * Supplies the UploadService that RetrofitStorage uses for every upload.
 */
package com.zentevo.miku.data.storage;

public interface RetrofitProvider {
    UploadService getService();
}
