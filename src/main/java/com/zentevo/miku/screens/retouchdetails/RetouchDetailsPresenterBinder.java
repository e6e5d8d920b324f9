/*
 * Tells the MVP library how to create and attach the one presenter of a RetouchDetailsFragment.
 * getPresenterFields hands out a single PresenterBinding. The library calls its providePresenter
 * to build the presenter and its bind to store the result in the fragment's presenter field.
 */
package com.zentevo.miku.screens.retouchdetails;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for RetouchDetailsFragment, registered under the tag "presenter".
 */
public class RetouchDetailsPresenterBinder extends PresenterBinder<RetouchDetailsFragment> {

    @Override
    public List<PresenterField<RetouchDetailsFragment>> getPresenterFields() {
        List<PresenterField<RetouchDetailsFragment>> bindings = new ArrayList<>();
        // A new list and a new binding are built on every call, so two callers never share a
        // binding object.
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<RetouchDetailsFragment> {

        public PresenterBinding() {
            // Registers tag "presenter", the LOCAL type and a null id; the class given here is the
            // type that the cast in bind expects.
            super("presenter", PresenterType.LOCAL, null, RetouchDetailsPresenter.class);
        }

        @Override
        public void bind(RetouchDetailsFragment target, @SuppressWarnings("rawtypes") MvpPresenter presenter) {
            // The cast throws ClassCastException if the value passed in is not a RetouchDetailsPresenter.
            target.presenter = (RetouchDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RetouchDetailsFragment target) {
            // Creation is handed to the fragment's own createPresenter method.
            return target.createPresenter();
        }
    }
}
