/*
 * Builds a FeedbackOptionViewHolder on the item_feedback_option layout for each row of a feedback
 * option list.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.viewholders.FeedbackOptionViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAdapter extends ItemAdapter {
    public FeedbackAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FeedbackOptionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every row is inflated from the same layout and any list content
        // gets the same holder class.
        View itemView = ItemAdapter.inflateWithDefaults(this, R.layout.item_feedback_option, parent, false, 4, null);
        return new FeedbackOptionViewHolder(itemView);
    }
}
