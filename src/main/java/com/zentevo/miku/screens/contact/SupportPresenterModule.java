package com.zentevo.miku.screens.contact;

import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.f_2;
import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for SupportFragment, registered under the tag "presenter".
 */
public class SupportPresenterModule extends i<SupportFragment> {

    @Override
    public List<a_2<SupportFragment>> a() {
        List<a_2<SupportFragment>> bindings = new ArrayList<>();
        bindings.add(new SupportPresenterBinding());
        return bindings;
    }

    public class SupportPresenterBinding extends a_2<SupportFragment> {

        public SupportPresenterBinding() {
            super("presenter", b_2.LOCAL, null, ContactPresenter.class);
        }

        @Override
        public void a(SupportFragment target, @SuppressWarnings("rawtypes") f_2 presenter) {
            // The cast throws ClassCastException if the value passed in is not a ContactPresenter.
            target.presenter = (ContactPresenter) presenter;
        }

        @Override
        public f_2<?> b(SupportFragment target) {
            // Uses the fragment's createPresenter, which takes the router from the parent
            // fragment.
            return target.createPresenter();
        }
    }
}
