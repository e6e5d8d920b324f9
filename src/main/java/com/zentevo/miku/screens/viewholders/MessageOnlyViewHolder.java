/*
 * Fills a plain message row with the sender's title and the message text, and sets no click
 * handlers.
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
 * Message row that shows title and text only. The message listener passed to bind is never used.
 */
public final class MessageOnlyViewHolder
        extends BindableViewHolder<Message, MessageListener> {

    private final TextView titleView;
    private final TextView messageView;

    @Override
    public void bind(@NotNull Message item, @Nullable final MessageListener listener) {

        // Both views are looked up by id and may be null if the row layout lacks them, so each one
        // is checked. The title comes from the message's sender, not from the message itself.
        if(this.titleView != null) {
            this.titleView.setText(item.getSender().getTitle());
        }

        if(this.messageView != null) {
            this.messageView.setText(item.getText());
        }
    }

    public MessageOnlyViewHolder(@NotNull View itemView) {
        super(itemView);

        this.titleView = (TextView)itemView.findViewById(ViewIds.Id.tv_title);
        this.messageView = (TextView)itemView.findViewById(ViewIds.Id.tv_message);

    }
}
