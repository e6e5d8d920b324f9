/*
 * Click handler that asks a SelectionCallback to toggle the selection of one adapter position,
 * which is fixed when the listener is built and never changes afterwards.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevo.miku.screens.list.selection.SelectionCallback;

final class ExpandClickListener implements OnClickListener {
    final SelectionCallback callback;
    final int position;

    ExpandClickListener(SelectionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        this.callback.toggleSelection(this.position);
    }
}
