/*
 * Tells the MVP library how to create and attach the presenter of OrderDetailFragment.
 * providePresenter asks the fragment to build one through createPresenter, and bind stores the
 * instance the library hands back into the fragment's presenter field.
 */
package com.zentevo.miku.screens.job;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares a single presenter binding, for the presenter field of OrderDetailFragment.
 */
public class OrderDetailPresenterBinder extends PresenterBinder<OrderDetailFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<OrderDetailFragment>> getPresenterFields() {
        // A new raw list is built on each call, so changing a returned list does not affect what
        // later calls return.
        List fields = new ArrayList();
        fields.add(new PresenterBinding());
        return fields;
    }

    /**
     * Inner class, so every binding holds a reference to the binder that created it.
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            // The field "presenter" is bound to ReviewPresenter. setPresenter casts, so any other
            // presenter type throws ClassCastException. a and b cast target to
            // OrderDetailFragment.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ReviewPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(OrderDetailFragment target) {
            return target.createPresenter();
        }

        public void setPresenter(OrderDetailFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (ReviewPresenter) presenter;
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            // Casting an object that is not an OrderDetailFragment throws ClassCastException
            // before any presenter is stored.
            setPresenter((OrderDetailFragment) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return getPresenter((OrderDetailFragment) target);
        }
    }
}
