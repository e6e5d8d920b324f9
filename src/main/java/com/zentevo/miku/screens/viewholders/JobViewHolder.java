package com.zentevo.miku.screens.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Job row whose look depends on status: a progress bar with a countdown, a clarify notice, or the
 * full image when in review.
 */
public final class JobViewHolder extends BindableViewHolder<Job, ItemListener<? super Job>> {
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView readyInView;
    private final String logTag;
    private final Context context;
    private final com.bumptech.glide.RequestManager requestManager;
    private final int blurRadius;
    // The row's pending blurred-image load, cancelled when the row is bound again.
    private com.bumptech.glide.request.target.SimpleTarget<Bitmap> imageTarget;

    /**
     * The bitmap is fetched first, then passed with context and blurRadius to a second loader
     * that places it into imageView.
     */
    private final void loadImage(String url, ImageView imageView) {

        this.requestManager.load(url).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(imageTarget = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        jp.wasabeef.blurry.Blurry
                                .with(JobViewHolder.this.context)
                                .radius(JobViewHolder.this.blurRadius)
                                .from(resource)
                                .into(imageView);
                    }

                });


    }

    @Override
    public void bind(@NotNull Job item, @Nullable ItemListener<? super Job> listener) {
        Log.d(this.logTag, "onBind: status=" + item.getStatus()
                + "  \nimageUrl: = " + item.getLastKnownImageUrl()
                + " \nminiImageUrl: = " + item.getLastKnownMiniImageUrl());
        // A recycled row first drops its earlier image loads, so a late bitmap can't land on this job.
        com.bumptech.glide.Glide.clear(imageView);
        if (imageTarget != null) com.bumptech.glide.Glide.clear(imageTarget);
        // Nothing in the switch runs unless this check on the mini URL passes; a blank one clears
        // the row. Statuses not listed set nothing more; the progress bar and text keep what an
        // earlier bind set.
        if(!kotlin.text.StringsKt.isBlank(item.getLastKnownMiniImageUrl())) {
            switch (item.getStatus()) {
                case IN_PROGRESS:
                    loadImage(item.getLastKnownMiniImageUrl(), imageView);

                    if (this.progressBar != null) {
                        // The maximum is set again further down. This first call is the only one on the
                        // path where the bar is hidden.
                        this.progressBar.setMax(120);
                    }

                    // minutes since the latest revision was created, plus one
                    long lastRevisionTime = (!item.getRevisions().isEmpty() ? kotlin.collections.CollectionsKt.last(item.getRevisions()).getCreatedAt().getTime():0L);
                    // With no revisions lastRevisionTime is 0, so elapsedMinutes counts from the epoch and the else branch
                    // is taken.
                    long elapsedMinutes = (System.currentTimeMillis() - lastRevisionTime) / DateUtils.MINUTE_IN_MILLIS + 1;
                    // Example: 30 minutes elapsed gives elapsedMinutes 31 and leftHrs (120 - 31) / 60 + 1 =
                    // 2. At elapsedMinutes 120 or more the bar hides and the in progress text shows.
                    if (elapsedMinutes < 120L) {
                        if (this.progressBar != null) {
                            this.progressBar.setMax(120);
                        }

                        if (this.progressBar != null) {
                            this.progressBar.setProgress((int)elapsedMinutes);
                        }

                        if (this.progressBar != null) {
                            this.progressBar.setVisibility(View.VISIBLE);
                        }

                        // Integer division rounds down. The +1 keeps the count at 1 or more while
                        // elapsedMinutes is below 120.
                        long leftHrs = (120L - elapsedMinutes) / 60 + 1;
                        if (this.readyInView != null) {
                            // leftHrs picks the plural form and is also the number that gets
                            // formatted.
                            this.readyInView.setText(this.context.getResources()
                                    .getQuantityString(R.plurals.plurals_ready_in_hours,
                                            (int)leftHrs, (int)leftHrs));
                        }
                    }
                    else {
                        if (this.progressBar != null) {
                            this.progressBar.setVisibility(View.GONE);
                        }

                        if (this.readyInView != null) {
                            this.readyInView.setText(this.context.getString(R.string.in_progress));
                        }
                    }

                    // Both branches leave the text visible, so this is done once after the
                    // if/else.
                    if (this.readyInView != null) {
                        this.readyInView.setVisibility(View.VISIBLE);
                    }

                    break;
                case NEED_CLARIFY:
                    loadImage(item.getLastKnownMiniImageUrl(), imageView);

                    if (this.progressBar != null) {
                        this.progressBar.setVisibility(View.GONE);
                    }

                    if (this.readyInView != null) {
                        this.readyInView.setVisibility(View.VISIBLE);
                    }

                    if (this.readyInView != null) {
                        this.readyInView.setText(this.context.getString(R.string.in_need_clarify));
                    }

                    break;
                case IN_REVIEW:
                    if (this.progressBar != null) {
                        this.progressBar.setVisibility(View.GONE);
                    }

                    if (this.readyInView != null) {
                        this.readyInView.setVisibility(View.GONE);
                    }


                    // This path loads the full image URL, although the check above only looked at
                    // the mini URL.
                    this.requestManager.load(item.getLastKnownImageUrl())
                        .centerCrop().crossFade()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).thumbnail(0.3F).into(imageView);
                    break;
            }
        } else {
            imageView.setImageDrawable(null);
            if (this.progressBar != null) this.progressBar.setVisibility(View.GONE);
            if (this.readyInView != null) this.readyInView.setVisibility(View.GONE);
        }

        if (listener != null) {
            this.itemView.setOnClickListener(new JobClickListener(listener, item));
        }

    }

    public JobViewHolder(@NotNull View itemView) {
        super(itemView);
        this.imageView = (ImageView)itemView.findViewById(ViewIds.Id.iv_job);
        this.progressBar = (ProgressBar)itemView.findViewById(ViewIds.Id.progress_completion);
        this.readyInView = (TextView)itemView.findViewById(ViewIds.Id.tv_ready_in);
        this.logTag = "JobViewHolder";
        this.context = itemView.getContext();
        this.requestManager = com.bumptech.glide.Glide.with(context);
        // Passed to the second loader in loadImage for every image.
        this.blurRadius = 5;
    }
}
