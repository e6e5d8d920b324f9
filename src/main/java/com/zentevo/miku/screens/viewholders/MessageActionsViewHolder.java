/*
 * Fills a message row with the sender's title and the message text, and connects two tappable text
 * views to the screen's MessageListener. The listener callbacks take no arguments, so a tap tells
 * the listener only which action was chosen, not which message it was on.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.screens.actions.MessageListener;
import com.zentevo.miku.screens.list.BindableViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Message row with two actions: make more changes calls onMakeMoreChangesClicked, and approve and save
 * calls onApproveAndSaveClicked.
 */
public final class MessageActionsViewHolder
        extends BindableViewHolder<Message, MessageListener> {
    /**
     * Any of these views may be null when the layout lacks its id, so bind checks each one before
     * use.
     */
    private final TextView titleView;
    private final TextView messageView;
    private final TextView makeMoreChangesView;
    private final TextView approveAndSaveView;

    @Override
    public void bind(@NotNull Message item, @Nullable final MessageListener listener) {
        if (this.titleView != null)
            this.titleView.setText(item.getSender().getTitle());
        if (this.messageView != null)
            this.messageView.setText(item.getText());

        // With no listener, this bind adds no click handlers. With a listener, each action view
        // that exists gets its own handler, and a missing view just means its action is skipped.
        if (listener != null) {
            if (this.makeMoreChangesView != null)
                this.makeMoreChangesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    listener.onMakeMoreChangesClicked();
                }
            });
            if (this.approveAndSaveView != null)
                this.approveAndSaveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    listener.onApproveAndSaveClicked();
                }
            });
        }
    }

    public MessageActionsViewHolder(@NotNull View itemView) {
        super(itemView);
        this.titleView = (TextView)itemView.findViewById(ViewIds.Id.tv_title);
        this.messageView = (TextView)itemView.findViewById(ViewIds.Id.tv_message);
        this.makeMoreChangesView = (TextView)itemView.findViewById(ViewIds.Id.tv_make_more_changes);
        this.approveAndSaveView = (TextView)itemView.findViewById(ViewIds.Id.tv_approve_and_save);
    }
}
