package com.zentevo.miku.screens.login;

import d.c.b.Intrinsics;

/**
 * Error handler for loadReferralCode. It prints the stack trace and shows nothing to the user.
 */
final class StackTracePrinter<T> implements io.a.d.d_2<Throwable> {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    StackTracePrinter() {
    }

    @Override
    public final void a(Throwable th) {
        Intrinsics.b(th, "it");
        th.printStackTrace();
    }
}
