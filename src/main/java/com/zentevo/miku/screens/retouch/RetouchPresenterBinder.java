/*
 * Gives the MVP library the one presenter field of RetouchFragment. The library asks
 * providePresenter for a new RetouchPresenter through the fragment's createPresenter, then hands
 * it back through bind, which stores it in the fragment's public presenter field.
 */
package com.zentevo.miku.screens.retouch;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds RetouchFragment's local presenter field, built by createPresenter.
 */
public class RetouchPresenterBinder extends PresenterBinder<RetouchFragment> {
    @Override
    public List<PresenterField<RetouchFragment>> getPresenterFields() {
        List<PresenterField<RetouchFragment>> fields = new ArrayList<>();
        // LOCAL type with a null tag: the presenter belongs to this fragment and is not shared
        // under a tag.
        fields.add(new PresenterField<RetouchFragment>("presenter", PresenterType.LOCAL, null, RetouchPresenter.class) {
            @Override
            public void bind(RetouchFragment delegate, MvpPresenter presenter) {
                delegate.presenter = (RetouchPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(RetouchFragment delegate) {
                // Relies on the fragment's injected repository and parent router being in place
                // when this is called.
                return delegate.createPresenter();
            }
        });
        return fields;
    }
}
