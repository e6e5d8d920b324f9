package com.zentevo.miku.screens.retouch;

import com.b.a.h_2;
import com.b.a.l;

/**
 * Provides the view state for the retouch screen.
 */
public class RetouchViewStateProvider extends l {

    /**
     * Creates a new view state instance.
     *
     * @return newly created view state.
     */
    @Override
    public com.b.a.b.a_2<? extends h_2> a() {
        // Each call creates a new RetouchPresenter; nothing is cached.
        return new RetouchPresenter();
    }
}
