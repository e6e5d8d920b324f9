package com.zentevo.miku.screens.faq;

import java.util.ArrayList;
import java.util.List;

public class FaqFragmentPresenterBinder extends com.b.a.i<FaqFragment> {
    @Override
    public List<com.b.a.a.a_2<FaqFragment>> a() {
        List<com.b.a.a.a_2<FaqFragment>> list = new ArrayList<>();
        list.add(new FaqPresenterBinding());
        return list;
    }

    public class FaqPresenterBinding extends com.b.a.a.a_2 {
        public FaqPresenterBinding() {
            // The binding is named "presenter" and bound to the FaqPresenter class.
            super("presenter", com.b.a.a.b_2.LOCAL, null, FaqPresenter.class);
        }

        public com.b.a.f_2<?> getPresenter(FaqFragment delegateMvpView) {
            // Delegates to the fragment so the presenter receives the parent's navigator holder
            // and the injected repository.
            return delegateMvpView.provideFaqPresenter();
        }

        public void setPresenter(FaqFragment delegateMvpView, com.b.a.f_2 presenter) {
            // The cast throws if a presenter of another type is handed in.
            delegateMvpView.presenter = (FaqPresenter) presenter;
        }

        @Override
        public void a(Object delegateMvpView, com.b.a.f_2 presenter) {
            setPresenter((FaqFragment) delegateMvpView, presenter);
        }

        @Override
        public com.b.a.f_2 b(Object delegateMvpView) {
            return getPresenter((FaqFragment) delegateMvpView);
        }
    }
}
