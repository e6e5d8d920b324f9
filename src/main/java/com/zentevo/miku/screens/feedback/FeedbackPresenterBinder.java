/*
 * Tells Moxy how to create and assign the presenter of RatingFeedbackFragment. Moxy calls
 * providePresenter to obtain a FeedbackPresenter and bind to store it in the fragment's presenter
 * field. Both untyped overrides cast the target and forward to the typed getPresenter and
 * setPresenter.
 */
package com.zentevo.miku.screens.feedback;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of RatingFeedbackFragment. There is one, named presenter.
 */
public class FeedbackPresenterBinder extends PresenterBinder<RatingFeedbackFragment> {


    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RatingFeedbackFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RatingFeedbackFragment>> presenterFields = new ArrayList<>();

        // A new list and a new binding are created on every call.
        presenterFields.add(new PresenterField());

        return presenterFields;
    }

    /**
     * Extends the raw PresenterField type, so bind and providePresenter take Object and cast it. A
     * target of any other class throws ClassCastException.
     */
    public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterField() {
            // Field name, LOCAL strategy, null tag and presenter type FeedbackPresenter.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, FeedbackPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(RatingFeedbackFragment feedbackFragment) {
            // Builds a new presenter through the fragment's factory method. That method takes its
            // router from the parent fragment.
            return feedbackFragment.createPresenter();
        }

        public void setPresenter(RatingFeedbackFragment feedbackFragment, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast fails if a presenter of another type is passed.
            feedbackFragment.presenter = (FeedbackPresenter) presenter;
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((RatingFeedbackFragment) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return getPresenter((RatingFeedbackFragment) target);
        }
    }
}
