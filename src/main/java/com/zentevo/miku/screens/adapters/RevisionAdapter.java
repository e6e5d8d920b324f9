/*
 * Lists Revision rows with at most one selected position. Both onBindViewHolder overloads go
 * through bindRevision, which passes the adapter itself to the holder as a Selectable, so the
 * holder can call isPositionSelected while binding. setSelectedPosition stores the new index and
 * requests a rebind of the old and new rows, which then read the updated state.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Revision;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.viewholders.RevisionViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RevisionAdapter extends ItemAdapter implements Selectable {
    /**
     * Starts at RecyclerView.NO_POSITION, so no row is selected until setSelectedPosition is
     * called.
     */
    private int selectedPosition;

    public RevisionAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRevision((RevisionViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        bindRevision((RevisionViewHolder)holder, position);
    }

    public void bindRevision(RevisionViewHolder holder, int position) {
        if (holder != null) {
            // The holder receives this adapter as the Selectable and can call back into
            // isPositionSelected and setSelectedPosition.
            holder.bindSelectable((Revision)getItems().get(position), (ItemListener)getListener(), this);
        }
    }

    public RevisionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // This adapter only ever creates RevisionViewHolder, which is what makes the casts in both
        // bind overloads hold.
        return new RevisionViewHolder(ItemAdapter.inflateWithDefaults(this, R.layout.item_revision, parent, false, 4, null));
    }

    @Override
    public boolean isPositionSelected(int index) {
        return selectedPosition == index;
    }

    @Override
    public void setSelectedPosition(int index) {
        // Selecting the index that is already selected does nothing and triggers no rebinds.
        if (selectedPosition != index) {
            int previous = selectedPosition;
            selectedPosition = index;
            notifyItemChanged(selectedPosition);
            // Example: moving from 2 to 5 rebinds row 5, then row 2; moving from NO_POSITION to 3
            // rebinds only row 3, because the previous index is negative.
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
        }
    }
}
