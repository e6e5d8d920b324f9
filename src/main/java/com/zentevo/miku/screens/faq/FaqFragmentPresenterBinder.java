/*
 * Tells Moxy how to create and store FaqFragment's presenter: one local field named "presenter" of
 * type FaqPresenter, created through the fragment and written back into its public field.
 */
package com.zentevo.miku.screens.faq;

import java.util.ArrayList;
import java.util.List;

public class FaqFragmentPresenterBinder extends com.arellomobile.mvp.PresenterBinder<FaqFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<FaqFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<FaqFragment>> list = new ArrayList<>();
        list.add(new FaqPresenterBinding());
        return list;
    }

    public class FaqPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public FaqPresenterBinding() {
            // Arguments are the target field name, a LOCAL presenter type, no tag, and the
            // presenter class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, FaqPresenter.class);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(FaqFragment delegateMvpView) {
            // Delegates to the fragment so the presenter receives the parent's router
            // and the injected repository.
            return delegateMvpView.provideFaqPresenter();
        }

        public void setPresenter(FaqFragment delegateMvpView, com.arellomobile.mvp.MvpPresenter presenter) {
            delegateMvpView.presenter = (FaqPresenter) presenter;
        }

        @Override
        public void bind(Object delegateMvpView, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((FaqFragment) delegateMvpView, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegateMvpView) {
            return getPresenter((FaqFragment) delegateMvpView);
        }
    }
}
