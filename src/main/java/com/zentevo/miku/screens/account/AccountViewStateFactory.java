package com.zentevo.miku.screens.account;

import com.b.a.l;

public class AccountViewStateFactory extends l {
    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        return new AccountViewState();
    }
}
