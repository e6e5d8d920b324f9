package com.zentevo.miku.screens.actions;

import com.zentevo.miku.screens.list.ViewHolderListener;

/**
 * Selection-mode listener, usable as the ViewHolderListener listener type of an adapter.
 */
public interface SelectionListener extends ViewHolderListener {
    void onSelectionStarted();

    void onSelectionCleared();

    void onSelectionChanged();
}
