package com.zentevo.miku.screens.job;

import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares a single presenter binding, for the presenter field of OrderDetailFragment.
 */
public class JobModule extends i<OrderDetailFragment> {
    @Override
    public List<com.b.a.a.a_2<OrderDetailFragment>> a() {
        List fields = new ArrayList();
        fields.add(new PresenterBinding());
        return fields;
    }

    public class PresenterBinding extends com.b.a.a.a_2 {
        public PresenterBinding() {
            // The field "presenter" is bound to ReviewPresenter. setPresenter casts, so any other
            // presenter type throws ClassCastException. a and b cast target to
            // OrderDetailFragment.
            super("presenter", com.b.a.a.b_2.LOCAL, null, ReviewPresenter.class);
        }

        public com.b.a.f_2<?> getPresenter(OrderDetailFragment target) {
            return target.createPresenter();
        }

        public void setPresenter(OrderDetailFragment target, com.b.a.f_2 presenter) {
            target.presenter = (ReviewPresenter) presenter;
        }

        @Override
        public void a(Object target, com.b.a.f_2 presenter) {
            setPresenter((OrderDetailFragment) target, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object target) {
            return getPresenter((OrderDetailFragment) target);
        }
    }
}
