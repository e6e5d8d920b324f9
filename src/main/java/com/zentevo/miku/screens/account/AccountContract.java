/*
 * Defines the calls AccountPresenter makes on the account screen: balance, referral info, share
 * link and logout dialog.
 */
package com.zentevo.miku.screens.account;

import com.zentevo.miku.screens.base.BaseViewContract;

public interface AccountContract {
    interface AccountView extends BaseViewContract.BaseView {
        void showBalance(int balance);

        void showData(ReferralInfo data);

        void onDeeplinkUrl(String url);

        void showLogoutConfirmationDialog();
    }
}
