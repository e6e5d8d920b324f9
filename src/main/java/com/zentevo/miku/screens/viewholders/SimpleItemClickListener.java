package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.list.ItemListener;

/**
 * On each tap, passes the Job captured at bind time to the listener.
 */
final class SimpleItemClickListener implements OnClickListener {
    final ItemListener listener;
    final Job item;

    SimpleItemClickListener(ItemListener listener, Job item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        this.listener.onItemSelected(this.item);
    }
}
