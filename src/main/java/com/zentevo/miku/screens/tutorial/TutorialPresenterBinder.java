/*
 * Tells the com.arellomobile.mvp library how to create and assign TutorialActivity's presenter.
 * getPresenterFields returns one LOCAL binding for the "presenter" field. providePresenter
 * delegates to TutorialActivity.createPresenter, and bind casts the result and stores it in the
 * activity's public presenter field.
 */
package com.zentevo.miku.screens.tutorial;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class TutorialPresenterBinder extends PresenterBinder<TutorialActivity> {
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, TutorialPresenter.class);
        }

        public void setPresenter(TutorialActivity tutorialActivity, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if the library hands over a presenter that is not
            // a TutorialPresenter.
            tutorialActivity.presenter = (TutorialPresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> createPresenter(TutorialActivity tutorialActivity) {
            return tutorialActivity.createPresenter();
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((TutorialActivity) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return createPresenter((TutorialActivity) target);
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<TutorialActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<TutorialActivity>> presenterBindings = new ArrayList<>();
        // Each call builds a new list holding a single binding.
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }
}
