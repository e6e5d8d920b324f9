/*
 * Base type for photos that can be retouched, resolving a displayable URI from whichever concrete
 * kind of photo it is.
 */
package com.zentevo.miku.model;

import android.net.Uri;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class RetouchablePhoto implements Parcelable{
   @NotNull
   public final Uri getRetouchablePhotoUri(boolean thumbnail) {
      Uri uri;
      if(this instanceof LocalPhoto) {
         if(!thumbnail) {
            uri = ((LocalPhoto)this).getLocalImageUri();
         } else {
            uri = ((LocalPhoto)this).getLocalThumbnailUri();
         }

         return uri;
      } else if(this instanceof RemotePhoto) {
         if(!thumbnail) {
            uri = ((RemotePhoto)this).getLocalFileCacheUri();
         } else {
            uri = ((RemotePhoto)this).getLocalFileThumbCacheUri();
         }

         return uri;
      } else {
         uri = Uri.EMPTY;
         Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.EMPTY");
         return uri;
      }
   }

   @NotNull
   public final Uri getRetouchablePhotoUri() {
      return getRetouchablePhotoUri(false);
   }

   // Kotlin default-argument bridge: bit 0 of mask makes thumbnail default to false.
   @NotNull
   public static Uri getRetouchablePhotoUriWithDefaults(RetouchablePhoto photo, boolean thumbnail, int mask, Object superMarker) {
      // A non-null superMarker throws UnsupportedOperationException before any URI is looked up,
      // so only calls passing null reach the lookup.
      if(superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRetoucablePhotoUri");
      } else {
         if((mask & 1) != 0) {
            thumbnail = false;
         }

         return photo.getRetouchablePhotoUri(thumbnail);
      }
   }
}
