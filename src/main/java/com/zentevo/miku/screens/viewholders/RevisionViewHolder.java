/*
 * Shows one revision as a square thumbnail with its number, plus a selected state held by an
 * outside Selectable that tracks the chosen adapter position. The adapter must call
 * bindSelectable, because bind does nothing. A tap reports the revision to the listener and then
 * moves the selection to this row.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.common.view.SquareFrameLayoutHorizontal;
import com.zentevo.miku.model.Revision;
import com.zentevo.miku.screens.adapters.Selectable;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import kotlin.text.StringsKt;

public final class RevisionViewHolder extends BindableViewHolder<Revision, ItemListener<? super Revision>> {
    private final RequestManager requestManager;
    private final ImageView revisionImage;
    private final TextView revisionNumber;
    private final FrameLayout container;

        public RevisionViewHolder(View itemView) {
        super(itemView);
        this.revisionImage = (ImageView) itemView.findViewById(ViewIds.Id.iv_revision);
        this.revisionNumber = (TextView) itemView.findViewById(ViewIds.Id.tv_revision_number);
        this.container = (SquareFrameLayoutHorizontal) itemView.findViewById(ViewIds.Id.fl_container);
        this.requestManager = Glide.with(itemView.getContext());
    }

    // Binding is done through bindSelectable.
    @Override
    public void bind(Revision item, ItemListener<? super Revision> listener) {

    }

    public final void bindSelectable(final Revision item, final ItemListener<? super Revision> listener, final Selectable selectable) {
        // The thumbnail is requested only when the result mini image is non-blank; otherwise no
        // load is started for this bind.
        if (!StringsKt.isBlank(item.getResultMiniImage())) {
            requestManager
                    .load(item.getResultMiniImageUrl())
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(this.revisionImage);
        }
        if (this.revisionNumber != null) {
            this.revisionNumber.setText(String.valueOf(item.getNumber()));
        }
        if (this.container != null) {
            // The highlight is looked up by the holder's current adapter position, so it follows
            // the position stored in Selectable rather than any flag on the revision.
            this.container.setSelected(selectable.isPositionSelected(this.getAdapterPosition()));
        }

        if (listener != null) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The listener runs first, and only then is the Selectable moved to this row's
                    // position as it stands at click time.
                    listener.onItemSelected(item);
                    selectable.setSelectedPosition(RevisionViewHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
