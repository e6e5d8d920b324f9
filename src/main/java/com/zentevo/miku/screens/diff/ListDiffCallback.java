/*
 * Base DiffUtil callback that holds the old and new lists and answers both size queries from them;
 * subclasses supply only the item and content comparisons.
 */
package com.zentevo.miku.screens.diff;

import android.support.v7.util.DiffUtil;

import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    public ListDiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    /**
     * Defers to DiffUtil.Callback, which returns null, so changed items get a full rebind with no
     * partial payload.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    private List<? extends T> oldItems;
    private List<? extends T> newItems;

}
