package com.zentevo.miku.screens.tutorial;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of TutorialActivity to fill. There is only one, "presenter".
 */
public class TutorialPresenterBinder extends i<TutorialActivity> {
    public class PresenterBinding extends com.b.a.a.a_2 {
        public PresenterBinding() {
            // The name "presenter" matches the field written in setPresenter.
            super("presenter", com.b.a.a.b_2.LOCAL, null, TutorialPresenter.class);
        }

        public void setPresenter(TutorialActivity tutorialActivity, com.b.a.f_2 presenter) {
            tutorialActivity.presenter = (TutorialPresenter) presenter;
        }

        public com.b.a.f_2<?> createPresenter(TutorialActivity tutorialActivity) {
            // Creation goes through the activity so the presenter receives the from-tabs flag from
            // the intent.
            return tutorialActivity.createPresenter();
        }

        @Override
        public void a(Object target, com.b.a.f_2 presenter) {
            setPresenter((TutorialActivity) target, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object target) {
            return createPresenter((TutorialActivity) target);
        }
    }

    @Override
    public List<com.b.a.a.a_2<TutorialActivity>> a() {
        List<com.b.a.a.a_2<TutorialActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }
}
