/*
 * View holder for selectable rows: the adapter calls the four-argument bind with the row position
 * and a SelectionCallback, through which the holder reads and toggles its selection, while the
 * inherited two-argument bind does nothing.
 */
package com.zentevo.miku.screens.list.selection;

import android.view.View;

import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ViewHolderListener;

public abstract class SelectableViewHolder<T, L extends ViewHolderListener>
        extends BindableViewHolder<T, L> {

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }

    // binding is done by the position-aware overload below
    @Override
    public void bind(T item, L listener) {
    }

    public abstract void bind(int position, T item, L listener, SelectionCallback callback);
}
