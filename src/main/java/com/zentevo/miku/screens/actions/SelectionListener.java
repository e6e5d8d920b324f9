package com.zentevo.miku.screens.actions;

import com.zentevo.miku.screens.list.Selectable;

/**
 * Selection-mode listener, usable as the Selectable listener type of an adapter.
 */
public interface SelectionListener extends Selectable {
    void onSelectionStarted();

    void onSelectionCleared();

    void onSelectionChanged();
}
