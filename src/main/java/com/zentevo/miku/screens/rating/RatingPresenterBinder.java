package com.zentevo.miku.screens.rating;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers RatingFragment's single presenter field. getPresenterFields() builds a new list on every call.
 */
public class RatingPresenterBinder extends PresenterBinder<RatingFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RatingFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RatingFragment>> presenterBinders = new ArrayList<>();

        presenterBinders.add(new RatingPresenterBinder.PresenterField());
        return presenterBinders;
    }

    public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterField() {
            // "presenter" and RatingScreenPresenter.class must match the field name and type in
            // RatingFragment.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, RatingScreenPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(RatingFragment delegateAsAbstract) {
            // A new presenter is created through the fragment, which supplies the router, the job
            // and the injected dependencies.
            return delegateAsAbstract.createPresenter();
        }

        public void setPresenter(RatingFragment delegateAsAbstract, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast assumes the presenter supplied here is a RatingScreenPresenter.
            delegateAsAbstract.presenter = (RatingScreenPresenter) presenter;
        }

        @Override
        public void bind(Object delegateAsAbstract, com.arellomobile.mvp.MvpPresenter presenter) {
            this.setPresenter((RatingFragment) delegateAsAbstract, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegateAsAbstract) {
            return this.getPresenter((RatingFragment) delegateAsAbstract);
        }

    }
}
