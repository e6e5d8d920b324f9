/*
 * Shows one local photo in a square image cell using Glide. When a listener is given, taps
 * anywhere on the row are reported through GalleryClickListener.
 */
package com.zentevo.miku.screens.viewholders;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.common.view.SquareImageView;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GalleryViewHolder
        extends BindableViewHolder<LocalPhoto, ItemListener<? super LocalPhoto>> {
    private final ImageView imageView;
    private final com.bumptech.glide.RequestManager requestManager;
    private final String logTag;

    @Override
    public void bind(@NotNull LocalPhoto item, @Nullable ItemListener<? super LocalPhoto> listener) {

        // centerCrop fills the cell and trims the overflow. thumbnail(0.3F) first loads the same
        // image at 30 percent of the target size, so something appears before the full load
        // finishes. crossFade fades the result in.
        this.requestManager.load(item.getLocalImageUri())
                .centerCrop().crossFade()
                .thumbnail(0.3F).into(imageView);
        Log.d(logTag, "glide.load : " + item.getLocalImageUri());

        if (listener != null) {
            this.itemView.setOnClickListener(new GalleryClickListener(listener, item));
        }


    }

    public GalleryViewHolder(@NotNull View itemView) {
        super(itemView);
        this.imageView = (SquareImageView)itemView.findViewById(ViewIds.Id.iv);
        // The request manager is tied to the view's context once and then reused by every bind.
        this.requestManager = com.bumptech.glide.Glide.with(itemView.getContext());
        this.logTag = "GalleryViewHolder";
    }
}
