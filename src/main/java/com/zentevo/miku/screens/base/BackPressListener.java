package com.zentevo.miku.screens.base;

public interface BackPressListener {
    /**
     * Handles a back press.
     *
     * @return whether the back press was handled
     */
    boolean onBackPressed();
}
