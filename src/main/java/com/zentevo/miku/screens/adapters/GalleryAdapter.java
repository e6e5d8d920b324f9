/*
 * Creates a GalleryViewHolder on the item_gallery layout for each row of a gallery list.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.viewholders.GalleryViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends ItemAdapter {
    public GalleryAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GalleryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is unused, so every row gets this single layout regardless of its
        // data.
        View itemView = ItemAdapter.inflateWithDefaults(this, R.layout.item_gallery, parent, false, 4, null);
        return new GalleryViewHolder(itemView);
    }
}
