/*
 * Represents a photo fetched from a remote URL together with local cache locations for the full
 * image and its thumbnail, as a RetouchablePhoto that can travel in an Android Parcel. The URL is
 * fixed at construction, while both cache URIs can be replaced later through setters.
 * writeToParcel writes the URL, then the full-image URI, then the thumbnail URI. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zentevo.miku.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RemotePhoto extends RetouchablePhoto {
   /**
    * Android looks up a static field named CREATOR to rebuild Parcelable instances, so this name
    * has to stay as it is.
    */
   public static final RemotePhoto.RemotePhotoCreator CREATOR = new RemotePhoto.RemotePhotoCreator((DefaultConstructorMarker)null);
   private final String remoteImageUrl;
   @NotNull
   private Uri localFileCacheUri;
   @NotNull
   private Uri localFileThumbCacheUri;

   public final String getRemoteImageUrl() {
      return remoteImageUrl;
   }

   public final void setLocalFileCacheUri(@NotNull Uri localFileCacheUri) {
      Intrinsics.checkParameterIsNotNull(localFileCacheUri, "<set-?>");
      this.localFileCacheUri = localFileCacheUri;
   }

   @NotNull
   public final Uri getLocalFileCacheUri() {
      return localFileCacheUri;
   }

   public final void setLocalFileThumbCacheUri(@NotNull Uri localFileThumbCacheUri) {
      Intrinsics.checkParameterIsNotNull(localFileThumbCacheUri, "<set-?>");
      this.localFileThumbCacheUri = localFileThumbCacheUri;
   }

   @NotNull
   public final Uri getLocalFileThumbCacheUri() {
      return localFileThumbCacheUri;
   }

   /**
    * Rejects a null URL or a null URI. Uri.EMPTY is accepted and is what the default constructor
    * stores.
    */
   public RemotePhoto(String remoteImageUrl, Uri localFileCacheUri, Uri localFileThumbCacheUri) {
      super();
      Intrinsics.checkParameterIsNotNull(remoteImageUrl, "remoteImageUrl");
      Intrinsics.checkParameterIsNotNull(localFileCacheUri, "localFileCacheUri");
      Intrinsics.checkParameterIsNotNull(localFileThumbCacheUri, "localFileThumbCacheUri");
      this.remoteImageUrl = remoteImageUrl;
      this.localFileCacheUri = localFileCacheUri;
      this.localFileThumbCacheUri = localFileThumbCacheUri;
   }

   // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
   public RemotePhoto(String remoteImageUrl, Uri localFileCacheUri, Uri localFileThumbCacheUri, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : remoteImageUrl,
            (mask & 2) != 0 ? Uri.EMPTY : localFileCacheUri,
            (mask & 4) != 0 ? Uri.EMPTY : localFileThumbCacheUri);
   }

   public RemotePhoto() {
      // Mask 7 sets all three bits, giving an empty URL and Uri.EMPTY for both cache locations.
      this((String)null, (Uri)null, (Uri)null, 7, (DefaultConstructorMarker)null);
   }

   public RemotePhoto(@NotNull Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // These reads must mirror the write order in writeToParcel exactly. Swapping them would put
      // the thumbnail URI into the full-image field. A null coming out of the parcel is rejected
      // by the checks before any field is assigned.
      String remoteImageUrl = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(remoteImageUrl, "parcel.readString()");
      // Passing Uri's class loader lets the parcel instantiate whichever Uri subclass was written.
      Parcelable localFileCacheUri = parcel.readParcelable(Uri.class.getClassLoader());
      Intrinsics.checkExpressionValueIsNotNull(localFileCacheUri, "parcel.readParcelable(Uri::class.java.classLoader)");
      Parcelable localFileThumbCacheUri = parcel.readParcelable(Uri.class.getClassLoader());
      Intrinsics.checkExpressionValueIsNotNull(localFileThumbCacheUri, "parcel.readParcelable(Uri::class.java.classLoader)");
      this.remoteImageUrl = remoteImageUrl;
      this.localFileCacheUri = (Uri)localFileCacheUri;
      this.localFileThumbCacheUri = (Uri)localFileThumbCacheUri;
   }

   @Override
   public int describeContents() {
      // Returns 0 because writeToParcel puts no file descriptors into the parcel.
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.remoteImageUrl);
      parcel.writeParcelable(this.localFileCacheUri, flags);
      parcel.writeParcelable(this.localFileThumbCacheUri, flags);
   }

   public static final class RemotePhotoCreator implements Creator {
      private RemotePhotoCreator() {
      }

      @NotNull
      public RemotePhoto fromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         return new RemotePhoto(parcel);
      }

      @NotNull
      public RemotePhoto[] newTypedArray(int size) {
         // Returns an array of the requested size with every slot null.
         return new RemotePhoto[size];
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         return this.fromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return this.newTypedArray(size);
      }

      public RemotePhotoCreator(DefaultConstructorMarker marker) {
         this();
      }
   }
}
