/*
 * Gives every FAQ row the item_faq layout, wrapped in an ExpandableItemViewHolder, and inherits
 * the rest of its behavior from SelectableAdapter.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.list.selection.SelectableAdapter;
import com.zentevo.miku.screens.viewholders.ExpandableItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FaqAdapter extends SelectableAdapter {
    public FaqAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ExpandableItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout and one holder class, even if a base
        // class reports different view types.
        View itemView = ItemAdapter.inflateWithDefaults(this, R.layout.item_faq, parent, false, 4, null);
        return new ExpandableItemViewHolder(itemView);
    }
}
