/*
 * ViewPager adapter showing one page per Revision, each an inflated image layout into which Glide
 * loads the revision's result image. setPhotos copies revisions into the adapter's own list and
 * triggers a refresh; instantiateItem adds a page view to the container and returns that same view
 * as the page key, which isViewFromObject and destroyItem rely on.
 */
package com.zentevo.miku.screens.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentevo.miku.android.R;
import com.zentevo.miku.model.Revision;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter {
    private final RequestManager glide;
    /**
     * Owned list: setPhotos copies into it, so later changes to the caller's list do not affect
     * the pages.
     */
    private final List<Revision> photos;
    private final Context context;

    // removes the page view from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(container != null) {
            View view;
            if(object instanceof View) {
                view = (View)object;
            } else {
                view = null;
            }

            container.removeView(view);
        }

    }

    public final void setPhotos(List<Revision> value) {
        this.photos.clear();
        this.photos.addAll(value);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the page view itself, so a view matches its key only by
        // equality with that view.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(this.context)
                .inflate(R.layout.item_photoview, container, false);
        Revision photo = this.photos.get(position);

        // dontAnimate drops Glide's fade-in, and DiskCacheStrategy.SOURCE caches the downloaded
        // source data on disk.
        this.glide.load(photo.getResultImageUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((ImageView)layout.findViewById(R.id.iv_picture)));
        if(container != null) {
            container.addView(layout);
        }

        return layout;
    }

    public PhotoPagerAdapter(Context context) {
        super();
        this.context = context;
        glide = Glide.with(context);
        this.photos = new ArrayList<>();
    }
}
