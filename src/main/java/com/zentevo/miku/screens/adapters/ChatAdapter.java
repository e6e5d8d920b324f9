/*
 * Chooses one of four chat row layouts for each Message and builds the matching view holder.
 * getItemViewType returns a layout resource id, RecyclerView hands that id back to
 * onCreateViewHolder, and createItemViewHolder inflates the same layout, so the two sets of ids
 * must stay in step or creation throws. The enabled flag is read only for the last row, where it
 * lets the row show an in-review result or a clarify-reply layout instead of a plain designer
 * message.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.model.JobStatus;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.actions.MessageListener;
import com.zentevo.miku.screens.viewholders.MessageActionsViewHolder;
import com.zentevo.miku.screens.viewholders.MessageOnlyViewHolder;
import com.zentevo.miku.screens.viewholders.MessageReplyViewHolder;
import com.zentevo.miku.screens.viewholders.ReferenceMessageViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatAdapter extends ItemAdapter {
    public static final Companion Companion = new Companion(null);

    /**
     * Set to true in the constructor, so the last row gets its special layouts until
     * setEnabled(false) is called.
     */
    private boolean enabled;

    public ChatAdapter(Context context) {
        super(context);
        // This runs after super(context), so a null context reaches the base constructor before
        // the check fails.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.enabled = true;
    }

    @Override
    public int getItemViewType(int position) {
        Message item = (Message) getItem(position);
        // With 5 items, only position 4 counts as last; an empty list never reaches this method.
        boolean isLast = position == getItemCount() - 1;

        // messages without a sender id are the user's own
        if (StringsKt.isBlank(item.getSender().getId())) {
            return R.layout.item_chat_user_message;
        } else if (Intrinsics.areEqual(item.getJob().getStatus(), JobStatus.DONE)) {
            // A DONE job is checked before the last-row rule, so even the last item with enabled
            // true shows a plain designer message.
            return R.layout.item_chat_designer_message;
        } else if (isLast && getEnabled()) {
            // Worked case: the sender id is non-blank, the job is not DONE, this is the last row
            // and enabled is true; IN_REVIEW gives the result layout and any other status gives
            // item_chat_designer_need_clearify.
            if (Intrinsics.areEqual(item.getJobStatus(), JobStatus.IN_REVIEW)) {
                return R.layout.item_chat_designer_result;
            } else {
                return R.layout.item_chat_designer_need_clearify;
            }
        }

        // Reached by rows that are not last, or by the last row when enabled is false.
        return R.layout.item_chat_designer_message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Nothing is notified here, so rows already bound keep their layout until the adapter rebinds
     * them.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public BindableViewHolder<Message, MessageListener> createItemViewHolder(ViewGroup parent, int viewType) {
        // mask 4 leaves attachToRoot at its default value
        switch (viewType) {
            case R.layout.item_chat_designer_result:
                return new MessageActionsViewHolder(ItemAdapter.inflateWithDefaults(this, viewType, parent, false, 4, null));
            case R.layout.item_chat_designer_need_clearify:
                return new MessageReplyViewHolder(ItemAdapter.inflateWithDefaults(this, viewType, parent, false, 4, null));
            case R.layout.item_chat_designer_message:
                return new MessageOnlyViewHolder(ItemAdapter.inflateWithDefaults(this, viewType, parent, false, 4, null));
            case R.layout.item_chat_user_message:
                return new ReferenceMessageViewHolder(ItemAdapter.inflateWithDefaults(this, viewType, parent, false, 4, null));
            default:
                // Only ids that getItemViewType never returns reach this branch.
                throw new IllegalStateException("Unsupported View type: " + viewType);
        }
    }

    /**
     * Holds no members; the single instance lives in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
            this();
        }
    }
}
