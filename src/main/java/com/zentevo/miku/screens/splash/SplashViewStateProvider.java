package com.zentevo.miku.screens.splash;

import com.b.a.h_2;
import com.b.a.l;

/**
 * Gives the library a new SplashViewState on every call to a.
 */
public class SplashViewStateProvider extends l {

    @Override
    public com.b.a.b.a_2<? extends h_2> a() {
        return new SplashViewState();
    }

}
