package com.zentevo.miku.screens.contact;

import com.zentevo.miku.screens.base.BaseViewContract;

/**
 * SupportView adds four support-screen callbacks to the base view contract.
 */
public interface SupportContract {

    // View
    interface SupportView extends BaseViewContract.BaseView {

        void setInputEnabled(boolean enabled);

        void onInvalidEmail();

        void onInvalidMessage();

        void showFeedbackSent();
    }
}
