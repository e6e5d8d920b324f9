package com.zentevo.miku.screens.faq;

import com.b.a.h_2;
import com.b.a.l;

public class FaqScreen extends l {
    @Override
    public com.b.a.b.a_2<? extends h_2> a() {
        // A new dispatcher is returned on every call.
        return new FaqViewDispatcher();
    }
}
