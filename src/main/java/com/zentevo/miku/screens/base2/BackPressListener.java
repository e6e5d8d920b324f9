package com.zentevo.miku.screens.base2;

public interface BackPressListener {
    /**
     * Handles a back press.
     *
     * @return whether the back press was handled
     */
    boolean onBackPressed();
}
