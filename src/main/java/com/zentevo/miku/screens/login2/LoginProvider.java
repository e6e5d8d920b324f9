package com.zentevo.miku.screens.login2;

import com.b.a.l;

public class LoginProvider extends l {

    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        // A new OrderViewState is built on every call; nothing is cached.
        return new OrderViewState();
    }
}
