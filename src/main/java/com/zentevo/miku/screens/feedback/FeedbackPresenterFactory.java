package com.zentevo.miku.screens.feedback;

import com.b.a.l;

/**
 * Supplies the FeedbackPresenter used as the View2 proxy.
 */
public class FeedbackPresenterFactory extends l {

    @Override
    public com.b.a.b.a_2<? extends com.b.a.h_2> a() {
        // Returns a new instance on every call.
        return new FeedbackPresenter();
    }
}
