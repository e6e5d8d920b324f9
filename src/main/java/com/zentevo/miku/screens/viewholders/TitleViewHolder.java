/*
 * Shows a section title taken from a retouch option's name; the listener is ignored and no click
 * handling is set, so a header row does nothing when tapped.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

public final class TitleViewHolder extends BindableViewHolder<RetouchOptionItem, ItemListener<? super RetouchOptionItem>> {
    private final TextView titleText;

    public TitleViewHolder(View itemView) {
        super(itemView);
        this.titleText = (TextView) itemView.findViewById(ViewIds.Id.tv_title);
    }

    @Override
    public void bind(RetouchOptionItem item, ItemListener<? super RetouchOptionItem> listener) {
        // The text view lookup may return null, in which case binding leaves the row untouched.
        if (this.titleText != null) {
            this.titleText.setText(item.getName());
        }
    }
}
