/*
 * Lets a view holder ask whether its adapter position is selected and flip it.
 */
package com.zentevo.miku.screens.list.selection;

public interface SelectionCallback {
    boolean isSelected(int adapterPosition);

    void toggleSelection(int adapterPosition);
}
