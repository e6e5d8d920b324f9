package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.viewholders.ProductViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Product list with one row layout; viewType plays no part.
 */
public final class ProductAdapter extends ItemAdapter {
    public ProductAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_product regardless of viewType.
        View itemView = ItemAdapter.inflateWithDefaults(this, R.layout.item_product, parent, false, 4, null);
        return new ProductViewHolder(itemView);
    }
}
