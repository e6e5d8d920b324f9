package com.zentevo.miku.screens.base2;

public interface ScreenView {
    void setErrorShown(boolean isShown);

    void setEmptyShown(boolean isShown);

    void setBusy(boolean isBusy);

    /**
     * BaseFragment calls attachView from onStart and detachView from onStop.
     */
    void attachView();

    default void detachView() {
        setBottomNavigationVisible();
    }

    void setBottomNavigationVisible();
}
