/*
 * Moxy binder that tells the library which field of AccountFragment holds its presenter and how to
 * create and store it. getPresenterFields returns a new list with one PresenterBinding on each
 * call.
 */
package com.zentevo.miku.screens.account;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class AccountPresenterBinder extends PresenterBinder<AccountFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AccountFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<AccountFragment>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Binds the fragment's presenter field: providePresenter builds the presenter with createPresenter, and bind
     * casts and stores it where getPresenter and onResume read it.
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            // Declares the field named presenter as a LOCAL presenter of class AccountPresenter.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, AccountPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(AccountFragment delegate) {
            return delegate.createPresenter();
        }

        public void setPresenter(AccountFragment delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast fails with ClassCastException if the library passes any other presenter
            // type.
            delegate.presenter = (AccountPresenter) presenter;
        }

        @Override
        public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((AccountFragment) delegate, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            // Called when a presenter must be created; the fragment's injected repository must
            // already be set by then.
            return getPresenter((AccountFragment) delegate);
        }
    }
}
