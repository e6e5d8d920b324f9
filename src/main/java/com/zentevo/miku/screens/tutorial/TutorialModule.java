package com.zentevo.miku.screens.tutorial;

import com.b.a.l;

public class TutorialModule extends l {
    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        // Each call returns a new TutorialRouter for the tutorial view.
        return new TutorialRouter();
    }
}
