/*
 * RxJava mapper that divides each balance by ten with integer division, truncating toward zero:
 * 125 gives 12, and -15 gives -1.
 */
package com.zentevo.miku.screens.account;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceTensMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BalanceTensMapper INSTANCE = new BalanceTensMapper<>();

    public final int divideByTen(Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.intValue() / 10;
    }

    @Override
    public Object apply(Object t) {
        return this.divideByTen((Integer) t);
    }
}
