/*
 * Shows a chat message with an optional reference thumbnail. The message text is set on the text
 * view, and the photo card is shown and filled through Glide only when the message carries a
 * non-blank mini image URL; otherwise the card is hidden.
 */
package com.zentevo.miku.screens.viewholders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.screens.actions.MessageListener;
import com.zentevo.miku.screens.list.BindableViewHolder;

import kotlin.text.StringsKt;

public final class ReferenceMessageViewHolder extends BindableViewHolder<Message, MessageListener> {
    private final RequestManager requestManager;
    private final TextView messageText;
    private final ImageView referencePhoto;
    private final CardView photoCard;

    public ReferenceMessageViewHolder(View itemView) {
        super(itemView);
        this.messageText = (TextView) itemView.findViewById(ViewIds.Id.tv_message);
        this.referencePhoto = (ImageView) itemView.findViewById(ViewIds.Id.iv_reference_photo);
        this.photoCard = (CardView) itemView.findViewById(ViewIds.Id.cv_reference_photo);
        // Glide request manager tied to the item view's context, created once and reused for every
        // bind.
        this.requestManager = Glide.with(itemView.getContext());
    }

    @Override
    public void bind(Message item, MessageListener listener) {
        if (this.messageText != null) {
            this.messageText.setText(item.getText());
        }
        if (!StringsKt.isBlank(item.getReferenceMiniImageUrl())) {
            if (this.photoCard != null) {
                this.photoCard.setVisibility(View.VISIBLE);
            }
            // Loads the image centre-cropped with a cross-fade; DiskCacheStrategy.SOURCE keeps the
            // original downloaded data in the disk cache rather than the resized results.
            this.requestManager
                    .load(item.getReferenceMiniImageUrl())
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(this.referencePhoto);
            // Returning here stops the hide step below from running on the card that was just made
            // visible.
            return;
        }
        if (this.photoCard != null) {
            this.photoCard.setVisibility(View.GONE);
        }
    }
}
