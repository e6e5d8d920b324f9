package com.zentevo.miku.screens.base;

import com.b.a.h_2;

public interface BaseViewContract {
    /**
     * BasePresenter calls both methods from handleError and logout, only after checking that a
     * view is attached.
     */
    interface BaseView extends h_2 {
        void showError(int errorCode);

        /**
         * Called when the user has to log in again.
         */
        void navigateToLogin();
    }
}
