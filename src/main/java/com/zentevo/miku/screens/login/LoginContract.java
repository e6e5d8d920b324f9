/*
 * Declares the calls LoginPresenter makes on the login screen, beyond inherited BaseView ones such
 * as showError.
 */
package com.zentevo.miku.screens.login;

import com.zentevo.miku.screens.base.BaseViewContract;

public interface LoginContract {

	public interface LoginView extends BaseViewContract.BaseView {

		void setReferralCode(String refCode);

		void showInput(boolean show);

		void enableRefCodeInput(boolean enable);

		void onReferralCodeOk();

		void navigateToTutorialScreen();

	}

}
