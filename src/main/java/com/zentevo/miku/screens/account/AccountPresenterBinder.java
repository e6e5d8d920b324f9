package com.zentevo.miku.screens.account;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

public class AccountPresenterBinder extends i<AccountFragment> {
    @Override
    public List<com.b.a.a.a_2<AccountFragment>> a() {
        List<com.b.a.a.a_2<AccountFragment>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Binds the fragment's presenter field: b builds the presenter with createPresenter, and a
     * casts and stores it where getPresenter and onResume read it.
     */
    public class PresenterBinding extends com.b.a.a.a_2 {
        public PresenterBinding() {
            super("presenter", com.b.a.a.b_2.LOCAL, null, AccountPresenter.class);
        }

        public com.b.a.f_2<?> getPresenter(AccountFragment delegate) {
            return delegate.createPresenter();
        }

        public void setPresenter(AccountFragment delegate, com.b.a.f_2 presenter) {
            delegate.presenter = (AccountPresenter) presenter;
        }

        @Override
        public void a(Object delegate, com.b.a.f_2 presenter) {
            setPresenter((AccountFragment) delegate, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object delegate) {
            return getPresenter((AccountFragment) delegate);
        }
    }
}
