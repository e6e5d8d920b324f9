/*
 * Adds navigateToTabs to the base view for the splash screen.
 */
package com.zentevo.miku.screens.splash;

import com.zentevo.miku.screens.base.BaseViewContract;

public interface SplashContract {

    interface SplashView extends BaseViewContract.BaseView {

        void navigateToTabs();

    }

}
