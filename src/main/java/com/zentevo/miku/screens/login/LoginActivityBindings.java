/*
 * Lets the MVP library create and attach LoginActivity's presenter: PresenterProvider builds it
 * through LoginActivity.createPresenter and writes it into the activity's presenter field.
 * getPresenterFields returns a new list holding a single provider on each call.
 */
package com.zentevo.miku.screens.login;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class LoginActivityBindings extends PresenterBinder<LoginActivity> {

    public class PresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterProvider() {
            // Registers the field named "presenter" with PresenterType.LOCAL and LoginPresenter as
            // its class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, LoginPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(LoginActivity loginActivity) {
            return loginActivity.createPresenter();
        }

        public void setPresenter(LoginActivity loginActivity, com.arellomobile.mvp.MvpPresenter presenter) {
            loginActivity.presenter = (LoginPresenter) presenter;
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((LoginActivity) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return getPresenter((LoginActivity) target);
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LoginActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LoginActivity>> arrayList = new ArrayList<>();
        arrayList.add(new PresenterProvider());
        return arrayList;
    }
}
