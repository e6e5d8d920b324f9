/*
 * Shows one selectable option row: the option's name and a check box that mirrors the item's
 * selected flag. When a listener is given, a tap anywhere on the row flips the check box and then
 * reports the item to that listener. Each view lookup may return null, so every use of a view is
 * guarded.
 */
package com.zentevo.miku.screens.viewholders;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

public final class OptionViewHolder extends BindableViewHolder<RetouchOptionItem, ItemListener<? super RetouchOptionItem>> {
    private final TextView optionName;
    private final CheckBox checkBox;

    public OptionViewHolder(View itemView) {
        super(itemView);
        this.optionName = (TextView) itemView.findViewById(ViewIds.Id.tv_option_name);
        this.checkBox = (AppCompatCheckBox) itemView.findViewById(ViewIds.Id.check);
    }

    @Override
    public void bind(final RetouchOptionItem item, final ItemListener<? super RetouchOptionItem> listener) {
        if (this.optionName != null) {
            this.optionName.setText(item.getName());
        }
        if (this.checkBox != null) {
            this.checkBox.setChecked(item.isSelected());
        }
        if (listener != null) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The box is flipped in the view only and the item itself is not changed here,
                    // so keeping the model's selected flag in step is left to the listener.
                    CheckBox box = checkBox;
                    if (box != null) {
                        box.setChecked(!box.isChecked());
                    }
                    listener.onItemSelected(item);
                }
            });
        }
    }
}
