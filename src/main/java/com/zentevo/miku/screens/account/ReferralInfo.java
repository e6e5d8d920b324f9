/*
 * Immutable reward count and user code built by AccountPresenter and shown by AccountFragment; a
 * null userId makes the main constructor throw.
 */
package com.zentevo.miku.screens.account;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralInfo {
    private final int count;
    private final String userId;

    public final int getCount() {
        return this.count;
    }

    public final String getUserId() {
        return this.userId;
    }

    public ReferralInfo(int count, String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.count = count;
        this.userId = userId;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public ReferralInfo(int count, String userId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? -1 : count, (defaultsMask & 2) != 0 ? "" : userId);
    }

    public ReferralInfo() {
        // Mask 3 sets both bits, so the 0 and null are replaced by -1 and the default string
        // before the main constructor's null check sees them.
        this(0, null, 3, null);
    }
}
