/*
 * Describes the single presenter field of JobsFragment to the MVP library. The library calls
 * providePresenter to build a JobProgressPresenter through the fragment, then calls bind to store
 * it.
 */
package com.zentevo.miku.screens.jobs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds JobsFragment's presenter field to a JobProgressPresenter built by createPresenter.
 */
public class JobsPresenterBinder extends PresenterBinder<JobsFragment> {
    @Override
    public List<PresenterField<JobsFragment>> getPresenterFields() {
        // A typed list is built fresh on each call and holds one binding.
        List<PresenterField<JobsFragment>> fields = new ArrayList<>();
        fields.add(new PresenterBinding());
        return fields;
    }

    public class PresenterBinding extends PresenterField<JobsFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, JobProgressPresenter.class);
        }

        @Override
        public void bind(JobsFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library hands over a presenter of another
            // class.
            target.presenter = (JobProgressPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(JobsFragment target) {
            return target.createPresenter();
        }
    }
}
