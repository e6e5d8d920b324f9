/*
 * Shows Job items as either job rows or an add-job row and applies list changes through DiffUtil
 * rather than a full refresh. getItemViewType picks the layout from whether a Job has an id, and
 * createItemViewHolder maps that layout id to JobViewHolder or SimpleItemViewHolder. setItems
 * computes the diff, swaps the stored list without notifying, then dispatches only the computed
 * changes.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.diff.JobDiffCallback;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.viewholders.JobViewHolder;
import com.zentevo.miku.screens.viewholders.SimpleItemViewHolder;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobAdapter extends ItemAdapter {
    public static final Companion Companion = new Companion(null);

    private final ArrayDeque<List<Job>> pendingLists;

    public JobAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pendingLists = new ArrayDeque();
    }

    @Override
    public int getItemViewType(int position) {
        // A Job without an id, for example a placeholder entry added to the list, is shown with
        // item_add_job instead of a job row.
        return ((Job)getItem(position)).hasId() ? R.layout.item_job : R.layout.item_add_job;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void setItems(List newItems) {
        Intrinsics.checkParameterIsNotNull(newItems, "newItems");
        // diff against the current items before they are replaced
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new JobDiffCallback(getItems(), newItems), false);
        setItemsSilently(newItems);
        // Dispatching after the swap means any rebinds triggered by these notifications already
        // read the new list.
        diffResult.dispatchUpdatesTo(this);
    }

    public BindableViewHolder<Job, ItemListener<? super Job>> createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.item_job:
                return new JobViewHolder(ItemAdapter.inflateWithDefaults(this, viewType, parent, false, 4, null));
            case R.layout.item_add_job:
                return new SimpleItemViewHolder(ItemAdapter.inflateWithDefaults(this, viewType, parent, false, 4, null));
            default:
                // Reached only for ids that getItemViewType does not return.
                throw new IllegalStateException("Unsupported View type: " + viewType);
        }
    }

    /**
     * Has no members; the one instance is held in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
            this();
        }
    }
}
