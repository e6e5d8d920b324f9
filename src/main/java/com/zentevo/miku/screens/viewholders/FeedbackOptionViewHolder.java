/*
 * Shows one feedback option as a card with rounded corners, a two-colour gradient, a name and a
 * check box, and reports taps to an ItemListener. Each bind builds a fresh background from the
 * item's colours. A tap flips the check box in the view, logs, and passes the bound item to the
 * listener.
 */
package com.zentevo.miku.screens.viewholders;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.model.FeedbackOption;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackOptionViewHolder
        extends BindableViewHolder<FeedbackOption, ItemListener<? super FeedbackOption>> {

    private final ConstraintLayout containerLayout;
    private final TextView optionNameView;
    private final CheckBox checkBox;
    private final String logTag;
    private final Resources resources;

    public FeedbackOptionViewHolder(@NotNull View itemView) {
        super(itemView);
        this.containerLayout = (ConstraintLayout)itemView.findViewById(ViewIds.Id.cl_container);
        this.optionNameView = (TextView)itemView.findViewById(ViewIds.Id.tv_option_name);
        this.checkBox = (CheckBox)itemView.findViewById(ViewIds.Id.check);
        this.logTag = "FeedbackOptionViewHolde";
        this.resources = itemView.getContext().getResources();
    }

    @Override
    public void bind(@NotNull final FeedbackOption item, @Nullable final ItemListener<? super FeedbackOption> listener) {


        // The gradient runs from the top colour at the top edge to the bottom colour at the bottom
        // edge. getDimension returns the corner radius already converted to pixels.
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {item.getColorGradientTop(), item.getColorGradientBottom()});
        shape.setCornerRadius(this.resources.getDimension(R.dimen.corners_radius_normal));

        if (this.containerLayout != null) {
            this.containerLayout.setBackground(shape);
        }

        if (this.optionNameView != null) {
            this.optionNameView.setText(item.getName());
        }

        if (this.checkBox != null) {
            // The check state is read from the item on every bind, which replaces whatever an
            // earlier tap set on this recycled view.
            this.checkBox.setChecked(item.isSelected());
        }



        if (listener != null) {

            // The tap changes only the check box in the view. item.isSelected is not changed here,
            // so the listener receives the item with the selection value it had at bind time.
            this.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    CheckBox box = FeedbackOptionViewHolder.this.checkBox;
                    if (box != null) {
                        // toggle the check mark
                        box.setChecked(!box.isChecked());
                    }
                    Log.d(FeedbackOptionViewHolder.this.logTag, "onBind: onClick");
                    listener.onItemSelected(item);
                }
            });
        } else {
            Log.e(this.logTag, ": listener = null");
        }

    }
}
