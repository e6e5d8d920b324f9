/*
 * Lets the MVP library create and attach the presenter of a SplashActivity. getPresenterFields
 * returns one PresenterFactoryBinding. Its library-facing providePresenter and bind receive plain
 * Objects, cast them to SplashActivity and pass them on to the typed getPresenter and
 * setPresenter. The presenter is built by the activity's providePresenter and stored in the
 * activity's presenter field.
 */
package com.zentevo.miku.screens.splash;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the single binding that creates and attaches the presenter of a SplashActivity.
 */
public class SplashPresenterBinder extends PresenterBinder<SplashActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SplashActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SplashActivity>> superBinders = new ArrayList<>();
        superBinders.add(new PresenterFactoryBinding());
        return superBinders;
    }

    /**
     * Extends the raw PresenterField, which is why the overrides below take Object and cast it
     * themselves.
     */
    public class PresenterFactoryBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterFactoryBinding() {
            // Registered under the tag "presenter" as a LOCAL presenter with no id.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SplashPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(SplashActivity activity) {
            // Builds from the activity's repository field, so members injection must have run
            // before this.
            return activity.providePresenter();
        }

        public void setPresenter(SplashActivity activity, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast fails if anything other than a SplashPresenter is passed.
            activity.presenter = (SplashPresenter) presenter;
        }

        @Override
        public void bind(Object activity, com.arellomobile.mvp.MvpPresenter presenter) {
            // Passing anything other than a SplashActivity throws ClassCastException here, before
            // setPresenter runs.
            setPresenter((SplashActivity) activity, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object activity) {
            return getPresenter((SplashActivity) activity);
        }
    }

}
