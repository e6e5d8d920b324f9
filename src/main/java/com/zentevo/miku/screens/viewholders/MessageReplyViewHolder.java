/*
 * Fills a message row with the sender's title and the message text. The reply view is connected to
 * the listener only when both the listener and the reply view exist.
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
 * Message row with a reply action. Tapping reply calls onReplyClicked on the listener.
 */
public final class MessageReplyViewHolder extends BindableViewHolder<Message, MessageListener> {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView replyView;

    @Override
    public void bind(@NotNull Message item, @Nullable final MessageListener listener) {
        // A view missing from the layout comes back null from findViewById and is skipped.
        if (this.titleView != null) {
            this.titleView.setText(item.getSender().getTitle());
        }

        if (this.messageView != null) {
            this.messageView.setText(item.getText());
        }

        // A new handler is built on each bind and holds only the listener. onReplyClicked receives
        // no message, so a tap reports only that reply was chosen.
        if (listener != null && this.replyView != null) {
            this.replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    listener.onReplyClicked();
                }
            });
        }

    }

    public MessageReplyViewHolder(@NotNull View itemView) {
        super(itemView);
        this.titleView = (TextView)itemView.findViewById(ViewIds.Id.tv_title);
        this.messageView = (TextView)itemView.findViewById(ViewIds.Id.tv_message);
        this.replyView = (TextView)itemView.findViewById(ViewIds.Id.tv_reply);
    }
}
