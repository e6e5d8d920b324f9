/*
 * Shows a tutorial result picture given as an image resource id, loaded through Glide with a
 * cross-fade into a ratio-keeping image view.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.common.view.KeepRatioImageView;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ViewHolderListener;

public final class TutorialResultViewHolder extends BindableViewHolder {
    private final RequestManager requestManager;
    private final ImageView resultImage;

    public TutorialResultViewHolder(View itemView) {
        super(itemView);
        this.resultImage = (KeepRatioImageView)itemView.findViewById(ViewIds.Id.iv_tutorial_result);
        this.requestManager = Glide.with(itemView.getContext());
    }

    public void loadImage(int imageId, ViewHolderListener listener) {
        // The id is boxed to Integer, which Glide treats as an Android resource id to load.
        this.requestManager.load(Integer.valueOf(imageId)).crossFade().into(this.resultImage);
    }

    @Override
    public void bind(Object item, ViewHolderListener listener) {
        // The item arrives untyped from the raw base class and must be a Number holding the id;
        // any other type makes this cast throw ClassCastException.
        this.loadImage(((Number)item).intValue(), listener);
    }
}
