package com.zentevo.miku.screens.account;

import d.c.b.h_2;

final class BalanceTensMapper<T, R> implements io.a.d.e_2<T, R> {
    public static final BalanceTensMapper INSTANCE = new BalanceTensMapper<>();

    /**
     * Integer division truncating toward zero: 1234 gives 123, 9 gives 0, -15 gives -1.
     */
    public final int divideByTen(Integer it) {
        h_2.b(it, "it");
        return it.intValue() / 10;
    }

    @Override
    public Object a(Object t) {
        return this.divideByTen((Integer) t);
    }
}
