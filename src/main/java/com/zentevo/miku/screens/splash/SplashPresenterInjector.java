package com.zentevo.miku.screens.splash;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the single binding that creates and attaches the presenter of a SplashActivity.
 */
public class SplashPresenterInjector extends i<SplashActivity> {

    @Override
    public List<com.b.a.a.a_2<SplashActivity>> a() {
        List<com.b.a.a.a_2<SplashActivity>> superBinders = new ArrayList<>();
        superBinders.add(new PresenterFactoryBinding());
        return superBinders;
    }

    public class PresenterFactoryBinding extends com.b.a.a.a_2 {

        public PresenterFactoryBinding() {
            super("presenter", com.b.a.a.b_2.LOCAL, null, SplashPresenter.class);
        }

        public com.b.a.f_2<?> getPresenter(SplashActivity activity) {
            // Builds from the activity's repository field, so members injection must have run
            // before this.
            return activity.providePresenter();
        }

        public void setPresenter(SplashActivity activity, com.b.a.f_2 presenter) {
            // The cast fails if anything other than a SplashPresenter is passed.
            activity.presenter = (SplashPresenter) presenter;
        }

        @Override
        public void a(Object activity, com.b.a.f_2 presenter) {
            setPresenter((SplashActivity) activity, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object activity) {
            return getPresenter((SplashActivity) activity);
        }
    }

}
