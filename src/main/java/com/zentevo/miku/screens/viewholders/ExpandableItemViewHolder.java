/*
 * Binds one question-and-answer item into a row whose body expands and collapses. The expanded
 * state is not kept here. bind asks the SelectionCallback whether the row's position is selected,
 * and a header tap hands that same position back to the callback through ExpandClickListener.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.model.FaqItem;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.list.selection.SelectableViewHolder;
import com.zentevo.miku.screens.list.selection.SelectionCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExpandableItemViewHolder
        extends SelectableViewHolder<FaqItem, ItemListener<? super FaqItem>> {
    private final FrameLayout headerLayout;
    private final TextView titleView;
    private final ImageView toggleIcon;
    private final TextView descriptionView;
    private final LinearLayout expandableLayout;

    @Override
    public void bind(int position, @NotNull FaqItem item,
            @Nullable ItemListener<? super FaqItem> listener,
            @NotNull SelectionCallback expandCollapseListener) {

        // Any of these views may be missing from the layout, since findViewById returns null for
        // an id it does not find, so every use is guarded.
        if (this.titleView != null) {
            this.titleView.setText(item.getQuestion());
        }

        if (this.descriptionView != null) {
            // The answer goes through fromHtml before display. The question is set as is.
            this.descriptionView.setText(AndroidUtilsKt.fromHtml(item.getAnswer()));
        }

        // A new listener is set on each bind, so a recycled row toggles the position it now shows
        // rather than the one it showed before.
        if (this.headerLayout != null) {
            this.headerLayout.setOnClickListener(
                    new ExpandClickListener(expandCollapseListener, position));
        }

        // Example: if isSelected(3) is true, the body shows and the toggle icon turns 90 degrees.
        // If it is false, the body is set to GONE, so it takes no space, and the rotation goes
        // back to 0.
        boolean isExpanded = expandCollapseListener.isSelected(position);
        if (this.expandableLayout != null) {
            this.expandableLayout.setVisibility(isExpanded ? View.VISIBLE:View.GONE);
        }

        if (this.toggleIcon != null) {
            this.toggleIcon.setRotation(isExpanded ? 90.0F:0.0F);

        }

    }

    public ExpandableItemViewHolder(@NotNull View itemView) {
        super(itemView);
       headerLayout = (FrameLayout)itemView.findViewById(ViewIds.Id.fl_title);
        titleView = (TextView)itemView.findViewById(ViewIds.Id.tv_title);
        toggleIcon = (ImageView)itemView.findViewById(ViewIds.Id.iv_toggle);
        descriptionView = (TextView)itemView.findViewById(ViewIds.Id.tv_description);
        expandableLayout = (LinearLayout)itemView.findViewById(ViewIds.Id.ll_expandable);
    }
}
