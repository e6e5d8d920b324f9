package com.zentevo.miku.screens.base;

public interface ScreenView {
    // The host switches tabs through these three (TabsActivity): setBusy to the progress tab,
    // setErrorShown to the retouch tab, setEmptyShown to the account tab.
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
