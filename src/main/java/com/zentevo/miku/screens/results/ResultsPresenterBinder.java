/*
 * Tells Moxy how to obtain and store ResultsFragment's presenter. getPresenterFields returns one
 * binding. Through it, providePresenter asks the fragment's createPresenter for an instance, and
 * bind assigns the result to the fragment's presenter field.
 */
package com.zentevo.miku.screens.results;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's public presenter field. There is one local presenter, built by
 * createPresenter and written back into that field.
 */
public class ResultsPresenterBinder extends PresenterBinder<ResultsFragment> {
    @Override
    public List<PresenterField<ResultsFragment>> getPresenterFields() {
        // Every call builds a new list holding a new binding object.
        List<PresenterField<ResultsFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ResultsPresenterBinder.ResultsPresenterBinding());
        return presenterBinders;
    }

    public class ResultsPresenterBinding extends PresenterField {

        public ResultsPresenterBinding() {
            // "presenter" must stay the name of the fragment field. No tag is given.
            super("presenter", PresenterType.LOCAL, null, ResultsPresenter.class);
        }

        public MvpPresenter<?> getPresenter(ResultsFragment delegate) {
            return delegate.createPresenter();
        }

        public void setPresenter(ResultsFragment delegate, MvpPresenter presenter) {
            // A presenter of any other type fails this cast.
            delegate.presenter = (ResultsPresenter) presenter;
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            // bind and providePresenter take Object and cast it to ResultsFragment, so passing any
            // other delegate throws ClassCastException.
            this.setPresenter((ResultsFragment)delegate, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            return this.getPresenter((ResultsFragment)delegate);
        }
    }
}
