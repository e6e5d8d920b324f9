/*
 * Immutable holder for app-wide prices, free allowances, file URLs and the invitation reward.
 * Every value is fixed at construction. The full constructor rejects null URLs, the masked
 * constructor replaces omitted arguments with defaults, and the no-argument constructor takes the
 * default for all seven.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
   /**
    * When built by AppSettingsMapper, this holds the entity's job cost divided by 10 and
    * truncated.
    */
   private final int jobCost;
   private final int revisionCost;
   private final int freeCoins;
   private final int freeRevisions;
   private final String fileUploadUrl;
   private final String fileLoadUrl;
   /**
    * Also divided by 10 when built by AppSettingsMapper.
    */
   private final int invitationReward;

   public final int getJobCost() {
      return this.jobCost;
   }

   public final String getFileUploadUrl() {
      return this.fileUploadUrl;
   }

   public final String getFileLoadUrl() {
      return this.fileLoadUrl;
   }

   public final int getInvitationReward() {
      return this.invitationReward;
   }

   /**
    * The ints are stored unchecked, so negative values are kept exactly as given.
    */
   public AppSettings(int jobCost, int revisionCost, int freeCoins, int freeRevisions, String fileUploadUrl, String fileLoadUrl, int invitationReward) {
      // Both URLs must be non-null. The no-argument constructor supplies empty strings instead.
      Intrinsics.checkParameterIsNotNull(fileUploadUrl, "fileUploadUrl");
      Intrinsics.checkParameterIsNotNull(fileLoadUrl, "fileLoadUrl");
      this.jobCost = jobCost;
      this.revisionCost = revisionCost;
      this.freeCoins = freeCoins;
      this.freeRevisions = freeRevisions;
      this.fileUploadUrl = fileUploadUrl;
      this.fileLoadUrl = fileLoadUrl;
      this.invitationReward = invitationReward;
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public AppSettings(int jobCost, int revisionCost, int freeCoins, int freeRevisions, String fileUploadUrl, String fileLoadUrl, int invitationReward, int mask, DefaultConstructorMarker marker) {
      // Omitted ints default to -1, except invitationReward, which defaults to 0. Omitted URLs default to
      // empty strings.
      this((mask & 1) != 0 ? -1 : jobCost, (mask & 2) != 0 ? -1 : revisionCost, (mask & 4) != 0 ? -1 : freeCoins, (mask & 8) != 0 ? -1 : freeRevisions,
            (mask & 16) != 0 ? "" : fileUploadUrl, (mask & 32) != 0 ? "" : fileLoadUrl, (mask & 64) != 0 ? 0 : invitationReward);
   }

   /**
    * The result has jobCost, revisionCost, freeCoins and freeRevisions of -1, invitationReward 0
    * and empty URLs. A partial mask such as 65 (1 + 64) would replace only jobCost and
    * invitationReward.
    */
   public AppSettings() {
      // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every zero and null passed here is
      // replaced and the nulls never reach the checks.
      this(0, 0, 0, 0, (String)null, (String)null, 0, 127, (DefaultConstructorMarker)null);
   }
}
