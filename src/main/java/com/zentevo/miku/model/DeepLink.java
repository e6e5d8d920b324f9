/*
 * Holds the values Gson reads from a deep-link payload under their SerializedName keys: a referral
 * code and two flags whose keys start with '+'. Equality, the hash and the text form cover all
 * three fields, and only the referral code has a getter.
 */
package com.zentevo.miku.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLink {
  /**
   * Gson matches the JSON key given here, not the field name. Renaming the field leaves parsing
   * unchanged, but changing the string changes which key is read.
   */
  @SerializedName("referralCode")
  private final String referralCode;
  @SerializedName("+clicked_branch_link")
  private final boolean clickedBranchLink;
  @SerializedName("+is_first_session")
  private final boolean isFirstSession;

  public DeepLink() {
    // Mask 7 sets bits 1, 2 and 4, which gives false, false and a null referral code.
    this(false, false, (String)null, 7, (DefaultConstructorMarker)null);
  }

  public final String getReferralCode() {
    return referralCode;
  }

  public DeepLink(boolean clickedBranchLink, boolean isFirstSession, String referralCode) {
    this.clickedBranchLink = clickedBranchLink;
    this.isFirstSession = isFirstSession;
    this.referralCode = referralCode;
  }

  // Applies the defaults for the arguments whose bits are set in mask
  public DeepLink(boolean clickedBranchLink, boolean isFirstSession, String referralCode, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false : clickedBranchLink, (mask & 2) != 0 ? false : isFirstSession, (mask & 4) != 0 ? (String)null : referralCode);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof DeepLink)) {
        return false;
      }
      DeepLink otherLink = (DeepLink)other;
      // Intrinsics.areEqual counts two null referral codes as equal, so default-built links
      // compare equal.
      if (clickedBranchLink != otherLink.clickedBranchLink || isFirstSession != otherLink.isFirstSession
          || !Intrinsics.areEqual(referralCode, otherLink.referralCode)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: for true, false and "A", the hash is (1*31+0)*31 = 961, plus 65 for
    // "A".hashCode(), so 1026.
    int result = (clickedBranchLink ? 1 : 0) * 31;
    result = (result + (isFirstSession ? 1 : 0)) * 31;
    return (referralCode != null ? referralCode.hashCode() : 0) + result;
  }

  @Override
  public String toString() {
    return "DeepLink(clickedBranchLink=" + clickedBranchLink + ", isFirstSession=" + isFirstSession + ", referralCode=" + referralCode + ")";
  }
}
