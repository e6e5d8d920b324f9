/*
 * Shows a job's small preview image with Glide. When a listener is given, taps anywhere on the row
 * are reported through JobClickListener.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultViewHolder extends BindableViewHolder<Job, ItemListener<? super Job>> {
    private final ImageView imageView;
    private final com.bumptech.glide.RequestManager requestManager;

    @Override
    public void bind(@NotNull Job item, @Nullable ItemListener<? super Job> listener) {

        if (listener != null) {
            this.itemView.setOnClickListener(new JobClickListener(listener, item));
        }

        // A blank mini image URL starts no load and leaves the image view as it was. Otherwise the
        // image is center-cropped and faded in, and DiskCacheStrategy.SOURCE keeps the original
        // source in Glide's disk cache rather than the resized result.
        if (!kotlin.text.StringsKt.isBlank(item.getLastKnownMiniImageUrl())) {
            this.requestManager.load(item.getLastKnownMiniImageUrl())
                    .centerCrop().crossFade()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(imageView);
        }

    }

    public ResultViewHolder(@NotNull View itemView) {
        super(itemView);
        this.imageView = (ImageView)itemView.findViewById(ViewIds.Id.iv_result);
        this.requestManager = com.bumptech.glide.Glide.with(itemView.getContext());
    }
}
