package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadConfig {
   private final int uploadId;
   private final int chunkSize;
   private final int maxRetries;
   private final int timeoutMillis;
   private final String fileUploadUrl;
   private final String fileLoadUrl;
   private final int priority;

   public final int getUploadId() {
      return this.uploadId;
   }

   public final String getFileUploadUrl() {
      return this.fileUploadUrl;
   }

   public final String getFileLoadUrl() {
      return this.fileLoadUrl;
   }

   public final int getPriority() {
      return this.priority;
   }

   public UploadConfig(int uploadId, int chunkSize, int maxRetries, int timeoutMillis, String fileUploadUrl, String fileLoadUrl, int priority) {
      // Both URLs must be non-null. The no-argument constructor supplies empty strings instead.
      Intrinsics.checkParameterIsNotNull(fileUploadUrl, "fileUploadUrl");
      Intrinsics.checkParameterIsNotNull(fileLoadUrl, "fileLoadUrl");
      this.uploadId = uploadId;
      this.chunkSize = chunkSize;
      this.maxRetries = maxRetries;
      this.timeoutMillis = timeoutMillis;
      this.fileUploadUrl = fileUploadUrl;
      this.fileLoadUrl = fileLoadUrl;
      this.priority = priority;
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public UploadConfig(int uploadId, int chunkSize, int maxRetries, int timeoutMillis, String fileUploadUrl, String fileLoadUrl, int priority, int mask, DefaultConstructorMarker marker) {
      // Omitted ints default to -1, except priority, which defaults to 0. Omitted URLs default to
      // empty strings.
      this((mask & 1) != 0 ? -1 : uploadId, (mask & 2) != 0 ? -1 : chunkSize, (mask & 4) != 0 ? -1 : maxRetries, (mask & 8) != 0 ? -1 : timeoutMillis,
            (mask & 16) != 0 ? "" : fileUploadUrl, (mask & 32) != 0 ? "" : fileLoadUrl, (mask & 64) != 0 ? 0 : priority);
   }

   public UploadConfig() {
      // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every zero and null passed here is
      // replaced and the nulls never reach the checks.
      this(0, 0, 0, 0, (String)null, (String)null, 0, 127, (DefaultConstructorMarker)null);
   }
}
