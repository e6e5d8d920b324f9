package com.zentevo.miku.screens.rating;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers RatingFragment's single presenter field. a() builds a new list on every call.
 */
public class RatingPresenterBinder extends i<RatingFragment> {
    @Override
    public List<com.b.a.a.a_2<RatingFragment>> a() {
        List<com.b.a.a.a_2<RatingFragment>> presenterBinders = new ArrayList<>();

        presenterBinders.add(new RatingPresenterBinder.PresenterField());
        return presenterBinders;
    }

    public class PresenterField extends com.b.a.a.a_2 {
        public PresenterField() {
            // "presenter" and RatingPresenter2.class must match the field name and type in
            // RatingFragment.
            super("presenter", com.b.a.a.b_2.LOCAL, null, RatingPresenter2.class);
        }

        public com.b.a.f_2<?> getPresenter(RatingFragment delegateAsAbstract) {
            // A new presenter is created through the fragment, which supplies the router, the job
            // and the injected dependencies.
            return delegateAsAbstract.createPresenter();
        }

        public void setPresenter(RatingFragment delegateAsAbstract, com.b.a.f_2 presenter) {
            // The cast assumes the presenter supplied here is a RatingPresenter2.
            delegateAsAbstract.presenter = (RatingPresenter2) presenter;
        }

        @Override
        public void a(Object delegateAsAbstract, com.b.a.f_2 presenter) {
            this.setPresenter((RatingFragment) delegateAsAbstract, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object delegateAsAbstract) {
            return this.getPresenter((RatingFragment) delegateAsAbstract);
        }

    }
}
