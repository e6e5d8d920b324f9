/*
 * Row for a Job that shows nothing from the item. bind only makes the whole row report taps
 * through JobClickListener, and with a null listener it sets nothing at all.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;

import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimpleItemViewHolder
        extends BindableViewHolder<Job, ItemListener<? super Job>> {

    public SimpleItemViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NotNull Job item, @Nullable ItemListener<? super Job> listener) {

        if (listener != null) {
            this.itemView.setOnClickListener(new JobClickListener(listener, item));
        }

    }
}
