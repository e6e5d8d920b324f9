/*
 * Lets a view holder ask whether its row is selected and request a new selected position.
 */
package com.zentevo.miku.screens.adapters;

public interface Selectable {
    boolean isPositionSelected(int position);

    void setSelectedPosition(int position);
}
