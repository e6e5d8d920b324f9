package com.zentevo.miku.screens.job;

import com.b.a.l;

public class JobScreenFactory extends l {
    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        return new JobViewProxy();
    }
}
