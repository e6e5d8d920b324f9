package com.zentevo.miku.screens.feedback;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of RatingFeedbackFragment. There is one, named presenter.
 */
public class FeedbackPresenterInjector extends i<RatingFeedbackFragment> {


    @Override
    public List<com.b.a.a.a_2<RatingFeedbackFragment>> a() {
        List<com.b.a.a.a_2<RatingFeedbackFragment>> presenterFields = new ArrayList<>();

        presenterFields.add(new PresenterField());

        return presenterFields;
    }

    public class PresenterField extends com.b.a.a.a_2 {

        public PresenterField() {
            // Field name, LOCAL strategy, null tag and presenter type GradientPresenter.
            super("presenter", com.b.a.a.b_2.LOCAL, null, GradientPresenter.class);
        }

        public com.b.a.f_2<?> getPresenter(RatingFeedbackFragment feedbackFragment) {
            // Builds a new presenter through the fragment's factory method. That method takes its
            // router from the parent fragment.
            return feedbackFragment.onMessageSent();
        }

        public void setPresenter(RatingFeedbackFragment feedbackFragment, com.b.a.f_2 presenter) {
            // The cast fails if a presenter of another type is passed.
            feedbackFragment.presenter = (GradientPresenter) presenter;
        }

        @Override
        public void a(Object target, com.b.a.f_2 presenter) {
            setPresenter((RatingFeedbackFragment) target, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object target) {
            return getPresenter((RatingFeedbackFragment) target);
        }
    }
}
