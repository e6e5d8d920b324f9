/*
 * Represents a photo stored on the device: a numeric id, an optional in-memory bitmap, a thumbnail
 * URI and a full-image URI. It supports a Parcel round trip through writeToParcel, the Parcel
 * constructor and CREATOR, which share one field order. The bitmap and thumbnail URI can be
 * replaced later, while the id and image URI stay fixed.
 */
package com.zentevo.miku.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalPhoto extends RetouchablePhoto {

    private final long           id;
    /**
     * May be null; it is still written to the parcel, and a null value comes back as null.
     */
    private       Bitmap        bitmap;
    @NotNull
    private       Uri           localThumbnailUri;
    @NotNull
    private final Uri           localImageUri;

    public LocalPhoto(
        long id,
        Bitmap bitmap,
        @NotNull Uri localThumbnailUri,
        @NotNull Uri localImageUri) {
        super();
        this.id = id;
        this.bitmap = bitmap;
        this.localThumbnailUri = localThumbnailUri;
        this.localImageUri = localImageUri;
    }

    /** Each set bit of mask replaces the matching argument with its default value. */
    public LocalPhoto(
        long id,
        Bitmap bitmap,
        Uri localThumbnailUri,
        Uri localImageUri,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Bit 1 defaults the id to 0, bit 2 the bitmap to null, and bits 4 and 8 the two URIs to
        // Uri.EMPTY. For example, mask 2 drops only the bitmap. marker is not read.
        this((mask & 1) != 0 ? 0L : id,
            (mask & 2) != 0 ? (Bitmap) null : bitmap,
            (mask & 4) != 0 ? Uri.EMPTY : localThumbnailUri,
            (mask & 8) != 0 ? Uri.EMPTY : localImageUri);
    }

    public LocalPhoto(Parcel parcel) {
        // The read order must match writeToParcel: id, bitmap, thumbnail URI, then image URI.
        this(parcel.readLong(),
            parcel.readParcelable(Bitmap.class.getClassLoader()),
            parcel.readParcelable(Uri.class.getClassLoader()),
            parcel.readParcelable(Uri.class.getClassLoader()));
    }

    @NotNull
    public final Uri getLocalThumbnailUri() {
        return localThumbnailUri;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setLocalThumbnailUri(@NotNull Uri localThumbnailUri) {
        this.localThumbnailUri = localThumbnailUri;
    }

    @NotNull
    public final Uri getLocalImageUri() {
        return localImageUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.id);
        // A bitmap that is present is written through its own Parcelable support, so its data goes
        // into this same parcel.
        parcel.writeParcelable(this.bitmap, flags);
        parcel.writeParcelable(this.localThumbnailUri, flags);
        parcel.writeParcelable(this.localImageUri, flags);
    }

    public static final class LocalPhotoCreator implements Creator<LocalPhoto> {
        private LocalPhotoCreator() {
        }

        @Override
        public LocalPhoto createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new LocalPhoto(parcel);
        }

        @NotNull
        @Override
        public LocalPhoto[] newArray(int size) {
            return new LocalPhoto[size];
        }
    }

    public static final LocalPhotoCreator CREATOR = new LocalPhotoCreator();

    public LocalPhoto() {
        // The six-argument call reaches the mask constructor, and mask 15 sets all four bits, so
        // every field takes its default.
        this(0L, null, null, null, 15, null);
    }
}
