/*
 * Connects SupportFragment to Moxy. getPresenterFields returns a binding, and Moxy uses its
 * providePresenter to create the presenter and its bind to assign it. Each call builds a new list
 * with a new binding.
 */
package com.zentevo.miku.screens.contact;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for SupportFragment, registered under the tag "presenter".
 */
public class SupportPresenterBinder extends PresenterBinder<SupportFragment> {

    @Override
    public List<PresenterField<SupportFragment>> getPresenterFields() {
        List<PresenterField<SupportFragment>> bindings = new ArrayList<>();
        bindings.add(new SupportPresenterBinding());
        return bindings;
    }

    /**
     * As an inner class, each binding holds a reference to the binder that created it.
     */
    public class SupportPresenterBinding extends PresenterField<SupportFragment> {

        public SupportPresenterBinding() {
            // The last argument names SupportPresenter as the presenter class, matching the cast
            // in bind.
            super("presenter", PresenterType.LOCAL, null, SupportPresenter.class);
        }

        @Override
        public void bind(SupportFragment target, @SuppressWarnings("rawtypes") MvpPresenter presenter) {
            // The cast throws ClassCastException if the value passed in is not a SupportPresenter.
            target.presenter = (SupportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SupportFragment target) {
            // Uses the fragment's createPresenter, which takes the router from the parent
            // fragment.
            return target.createPresenter();
        }
    }
}
