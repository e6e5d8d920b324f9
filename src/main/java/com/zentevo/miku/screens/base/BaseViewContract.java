package com.zentevo.miku.screens.base;

import com.arellomobile.mvp.MvpView;

public interface BaseViewContract {
    /**
     * BasePresenter calls both methods from handleError and logout, only after checking that a
     * view is attached.
     */
    interface BaseView extends MvpView {
        void showError(int errorCode);

        /**
         * Called when the user has to log in again.
         */
        void navigateToLogin();
    }
}
