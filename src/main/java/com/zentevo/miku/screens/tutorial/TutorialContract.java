/*
 * Declares the two navigation callbacks that TutorialPresenter invokes on its view.
 */
package com.zentevo.miku.screens.tutorial;

public interface TutorialContract {

    interface TutorialView extends com.arellomobile.mvp.MvpView {
        void navigateBack();

        void navigateToTabs();
    }

}
