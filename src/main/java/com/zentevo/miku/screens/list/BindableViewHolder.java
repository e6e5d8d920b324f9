/*
 * Base view holder for a RecyclerView row that is filled by passing one item and a listener to
 * bind.
 */
package com.zentevo.miku.screens.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder<T, L extends ViewHolderListener> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, L listener);
}
