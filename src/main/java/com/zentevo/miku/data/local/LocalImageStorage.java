/*
 * Connects the app to the device's shared image store. It pages through MediaStore images newest
 * first, looks up or generates their thumbnails, resolves content URIs to file paths and ids,
 * inserts files into the gallery, and queues downloads into a public directory through
 * DownloadManager. getThumbnailUri is the shared lookup that queryImages and attachThumbnail both
 * use. insertImage chains getImageId into attachThumbnail to return a complete LocalPhoto.
 * LocalImageStorageFactory creates the instances.
 */
package com.zentevo.miku.data.local;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.utils.PictureUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class LocalImageStorage {
    private final String tag;
    private final Context context;
    private final PictureUtils pictureUtils;
    private final DownloadManager downloadManager;

    /**
     * Returns the DownloadManager id that identifies this request for later status queries or
     * cancellation.
     */
    public final long enqueueDownload(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Request request = new Request(Uri.parse(url));
        request.setVisibleInDownloadsUi(false);
        // PictureUtils derives the file name from the URL, and the file goes into a fixed
        // subdirectory of public external storage; the download is hidden from the system
        // Downloads UI.
        request.setDestinationInExternalPublicDir("/Miku", this.pictureUtils.createFileName(url));
        return this.downloadManager.enqueue(request);
    }

    /**
     * Returns Uri.EMPTY when MediaStore has no thumbnail row for the image or the row's id is
     * blank. Otherwise it returns the thumbnails base URI with that id appended: for example,
     * image 42 whose thumbnail row has _id 7 gives the base URI plus /7.
     */
    public final Uri getThumbnailUri(long imageId) {
        Uri uri = Uri.EMPTY;
        String[] projection = new String[]{"_id", "image_id", "_data"};
        Cursor cursor = this.context.getContentResolver().query(Thumbnails.EXTERNAL_CONTENT_URI, projection, "image_id=?", new String[]{String.valueOf(imageId)}, null);

        // If several thumbnail rows match the image, only the first is used.
        if (cursor.moveToFirst()) {
            String thumbnailId = cursor.getString(0);
            Intrinsics.checkExpressionValueIsNotNull(thumbnailId, "cursor.getString(columnIndex)");
            if (!kotlin.text.StringsKt.isBlank(thumbnailId)) {
                uri = Uri.withAppendedPath(Thumbnails.EXTERNAL_CONTENT_URI, "" + cursor.getString(0));
            }
        }

        cursor.close();
        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
        return uri;
    }

    /**
     * Returns the same LocalPhoto object after mutating it. A bitmap is set only on the path where
     * no thumbnail existed yet, and if the second lookup still finds no row, the photo keeps
     * Uri.EMPTY as its thumbnail URI.
     */
    public final LocalPhoto attachThumbnail(LocalPhoto localImage, long imageId) {
        Intrinsics.checkParameterIsNotNull(localImage, "localImage");
        Uri thumbnailUri = this.getThumbnailUri(imageId);
        if (Intrinsics.areEqual(thumbnailUri, Uri.EMPTY)) {
            // Generates the thumbnail so that it can be looked up again
            localImage.setBitmap(Thumbnails.getThumbnail(this.context.getContentResolver(), imageId, Thumbnails.MINI_KIND, null));
            thumbnailUri = this.getThumbnailUri(imageId);
        }

        localImage.setLocalThumbnailUri(thumbnailUri);
        return localImage;
    }

    /**
     * Reads the _data column, the file-system path MediaStore records for the row. A null cursor
     * or an empty result yields a File with an empty path rather than null.
     */
    public final File getFileFromUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String[] projection = new String[]{"_data"};
        Cursor cursor = this.context.getContentResolver().query(uri, projection, null, null, null);
        String path = "";
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex("_data");
            if (cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
                Intrinsics.checkExpressionValueIsNotNull(path, "cursor.getString(columnIndex)");
            }

            cursor.close();
        }

        return new File(path);
    }

    /**
     * page is zero-based: with pageSize 20, page 0 covers rows 0 to 19 and page 2 starts at offset
     * 40.
     */
    public final List<LocalPhoto> queryImages(int page, int pageSize) {
        Uri uri = Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkExpressionValueIsNotNull(uri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
        List<LocalPhoto> photos = new ArrayList<>();
        String[] projection = new String[]{"_id"};

        // Newest images first, one page at a time
        Cursor cursor = this.context.getContentResolver().query(uri, projection, null, null, "date_added desc limit " + pageSize + " offset " + pageSize * page);
        // The limit and offset travel inside the sort-order argument, appended after date_added
        // desc, rather than in a separate parameter.
        int idColumn = cursor.getColumnIndexOrThrow("_id");
        if (cursor.moveToFirst()) {
            do {
                long imageId = cursor.getLong(idColumn);
                Uri fullImageUri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "" + imageId);
                // Each row costs one extra thumbnail query. Images without a thumbnail get
                // Uri.EMPTY, and unlike attachThumbnail, none is generated here.
                Uri thumbnailUri = this.getThumbnailUri(imageId);
                Intrinsics.checkExpressionValueIsNotNull(fullImageUri, "fullImUri");
                photos.add(new LocalPhoto(imageId, null, thumbnailUri, fullImageUri, 2, null));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return photos;
    }

    /**
     * Returns the _id of the first row at the URI, or -1 when the query returns null or no rows.
     */
    public final long getImageId(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String[] projection = new String[]{"_id"};
        Cursor cursor = this.context.getContentResolver().query(uri, projection, null, null, null);
        long imageId = -1;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imageId = cursor.getLong(0);
            }
            cursor.close();
        }

        return imageId;
    }

    /**
     * Copies the file at fileUri's path into MediaStore as a new image, resolves the new row's id
     * from the returned content URI, and attaches a thumbnail. MediaStore's insertImage throws
     * FileNotFoundException when the path cannot be opened.
     */
    public final LocalPhoto insertImage(Uri fileUri) throws FileNotFoundException {
        Intrinsics.checkParameterIsNotNull(fileUri, "fileUri");
        Uri contentUri = Uri.parse(Media.insertImage(this.context.getContentResolver(), fileUri.getPath(), null, null));
        Intrinsics.checkExpressionValueIsNotNull(contentUri, "contentUri");
        return this.attachThumbnail(new LocalPhoto(0L, null, null, contentUri, 7, null), this.getImageId(contentUri));
    }

    public LocalImageStorage(Context context, PictureUtils pictureUtils, DownloadManager downloadManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pictureUtils, "pictureUtils");
        Intrinsics.checkParameterIsNotNull(downloadManager, "downloadManager");
        this.context = context;
        this.pictureUtils = pictureUtils;
        this.downloadManager = downloadManager;
        this.tag = "ContentStorage";
    }
}
