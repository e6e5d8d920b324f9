package com.zentevo.miku.screens.login2;

import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.f_2;
import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for RetouchDetailsFragment, registered under the tag "presenter".
 */
public class LoginPresenterModule extends i<RetouchDetailsFragment> {

    @Override
    public List<a_2<RetouchDetailsFragment>> a() {
        List<a_2<RetouchDetailsFragment>> bindings = new ArrayList<>();
        bindings.add(new LoginPresenterBinding());
        return bindings;
    }

    public class LoginPresenterBinding extends a_2<RetouchDetailsFragment> {

        public LoginPresenterBinding() {
            super("presenter", b_2.LOCAL, null, RetouchPresenter.class);
        }

        @Override
        public void a(RetouchDetailsFragment target, @SuppressWarnings("rawtypes") f_2 presenter) {
            // The cast throws ClassCastException if the value passed in is not a RetouchPresenter.
            target.presenter = (RetouchPresenter) presenter;
        }

        @Override
        public f_2<?> b(RetouchDetailsFragment target) {
            // Creation is handed to the fragment's own createPresenter method.
            return target.createPresenter();
        }
    }
}
