/*
 * Error consumer that LoginPresenter.loadReferralCode uses; it prints each failure's stack trace
 * and nothing else, through one shared INSTANCE.
 */
package com.zentevo.miku.screens.login;

import kotlin.jvm.internal.Intrinsics;

final class StackTracePrinter<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    StackTracePrinter() {
    }

    @Override
    public final void accept(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "it");
        error.printStackTrace();
    }
}
