/*
 * Builds one ResultViewHolder on the item_job_result layout for every row of a list of Job
 * results.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.viewholders.ResultViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class JobResultAdapter extends ItemAdapter {
    public JobResultAdapter(Context context) {
        super(context);
        // The null check runs after super(context) has already received the context.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * viewType is not consulted.
     */
    public BindableViewHolder<Job, ItemListener<? super Job>> createItemViewHolder(ViewGroup parent, int viewType) {
        // Every holder this adapter creates is a ResultViewHolder, so any binding code that reads
        // a row's holder can rely on that class.
        return new ResultViewHolder(ItemAdapter.inflateWithDefaults(this, R.layout.item_job_result, parent, false, 4, null));
    }
}
