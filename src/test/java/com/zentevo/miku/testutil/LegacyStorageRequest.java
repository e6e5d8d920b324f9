/*
 * A Robolectric shadow that replaces DownloadManager.Request.setDestinationInExternalPublicDir, so
 * a download can target a folder directly under external storage. The folder is made from dirType
 * under the external storage root and created if needed. setDestinationFromBase then records the
 * destination from that folder and subPath, and the real request is returned so calls can keep
 * chaining.
 */
package com.zentevo.miku.testutil;

import android.app.DownloadManager;
import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The host's part (registered in robolectric.properties): a device lets this target-26 app (legacy
 * external storage) download into its own public folder ("/Miku", LocalImageStorage); Robolectric's
 * request takes the standard folders only.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
    /**
     * Robolectric fills this with the request being shadowed; returning it keeps the method's
     * builder-style chaining.
     */
    @RealObject DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirType);
        // mkdirs makes the folder and any parents; if it already exists, nothing changes.
        dir.mkdirs();
        setDestinationFromBase(dir, subPath);
        return request;
    }
}
