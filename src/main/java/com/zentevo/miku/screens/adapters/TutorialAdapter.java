/*
 * Builds a TutorialResultViewHolder on the item_tutorial_result layout for each row of a tutorial
 * list.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.viewholders.TutorialResultViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialAdapter extends ItemAdapter {
    public TutorialAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TutorialResultViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so this layout is used for every row no matter what the items
        // contain.
        View itemView = ItemAdapter.inflateWithDefaults(this, R.layout.item_tutorial_result, parent, false, 4, null);
        return new TutorialResultViewHolder(itemView);
    }
}
