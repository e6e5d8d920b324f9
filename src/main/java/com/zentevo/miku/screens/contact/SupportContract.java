package com.zentevo.miku.screens.contact;

import com.zentevo.miku.screens.base.BaseViewContract;

/**
 * View2 adds four support-screen callbacks to the base view contract.
 */
public interface SupportContract {

    // View
    interface View2 extends BaseViewContract.BaseView {

        void setInputEnabled(boolean enabled);

        void onSelectionCleared();

        void onMessageSent();

        void showFeedbackSent();
    }
}
