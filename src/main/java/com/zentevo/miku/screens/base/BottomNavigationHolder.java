/*
 * Lets fragments drive the host's bottom navigation: three calls select a tab and two hide or show
 * the bar.
 */
package com.zentevo.miku.screens.base;

public interface BottomNavigationHolder {
    // The host (TabsActivity) switches tabs through these three; the flag says the tab was
    // already shown.
    void selectRetouchTab(boolean alreadyInThisScene);

    void selectAccountTab(boolean alreadyInThisScene);

    void selectProgressTab(boolean alreadyInThisScene);

    /**
     * FullScreenFragment calls hideBottomNavigation from onStart and showBottomNavigation from onStop.
     */
    void hideBottomNavigation();

    void showBottomNavigation();
}
