package com.zentevo.miku.screens.jobs;

import com.b.a.l;

/**
 * Supplies a new JobsHolder each time a() is called.
 */
public class JobsPagerFactory extends l {
    public JobsPagerFactory() {
        super();
    }
    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        return new JobsHolder();
    }
}
