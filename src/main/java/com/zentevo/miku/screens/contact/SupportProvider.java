package com.zentevo.miku.screens.contact;

import com.b.a.h_2;
import com.b.a.l;

public class SupportProvider extends l {

    @Override
    public com.b.a.b.a_2<? extends h_2> a() {
        // A new SupportPresenter is built on every call.
        return new SupportPresenter();
    }
}
