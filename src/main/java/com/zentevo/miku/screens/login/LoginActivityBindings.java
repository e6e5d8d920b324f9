package com.zentevo.miku.screens.login;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers LoginActivity's presenter field under the tag "presenter". PresenterProvider creates
 * the presenter with createPresenter and writes it back into the field.
 */
public class LoginActivityBindings extends i<LoginActivity> {

    public class PresenterProvider extends com.b.a.a.a_2 {
        public PresenterProvider() {
            super("presenter", com.b.a.a.b_2.LOCAL, null, LoginPresenter.class);
        }

        public com.b.a.f_2<?> getPresenter(LoginActivity loginActivity) {
            return loginActivity.createPresenter();
        }

        public void setPresenter(LoginActivity loginActivity, com.b.a.f_2 fVar) {
            // The cast fails unless the value passed in is a LoginPresenter.
            loginActivity.presenter = (LoginPresenter) fVar;
        }

        @Override
        public void a(Object o, com.b.a.f_2 fVar) {
            setPresenter((LoginActivity) o, fVar);
        }

        @Override
        public com.b.a.f_2 b(Object o) {
            return getPresenter((LoginActivity) o);
        }
    }

    @Override
    public List<com.b.a.a.a_2<LoginActivity>> a() {
        List<com.b.a.a.a_2<LoginActivity>> arrayList = new ArrayList<>();
        arrayList.add(new PresenterProvider());
        return arrayList;
    }
}
