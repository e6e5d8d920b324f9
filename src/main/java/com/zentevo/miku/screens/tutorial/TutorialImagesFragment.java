/*
 * Shows the last tutorial page, a RecyclerView filled by TutorialAdapter with twelve drawable
 * resource ids. onCreateView inflates page_tutorial_4. onViewCreated builds a fresh adapter from
 * the host activity, configures the list through cached lookups, and then hands the adapter the
 * ids. ImagesFragmentFactory gives each instance an empty arguments Bundle.
 */
package com.zentevo.miku.screens.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.adapters.TutorialAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TutorialImagesFragment extends Fragment {
    public static final ImagesFragmentFactory factory = new ImagesFragmentFactory(null);
    private HashMap viewCache;
    /**
     * Stays null until onViewCreated runs, and is replaced with a new adapter each time the view
     * is recreated.
     */
    public TutorialAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        // If the inflater is null, onCreateView returns no view, and the framework then does not
        // call onViewCreated.
        if (layoutInflater != null) {
            view = layoutInflater.inflate(R.layout.page_tutorial_4, viewGroup, false);
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // A new adapter per view means a list from a previous view is never reused.
        this.adapter = new TutorialAdapter((Context) activity);

        // Only this first lookup searches the view tree; the later ones return the cached
        // instance. If the recycler id is missing, every configuration step is skipped, but
        // setItems still runs on the adapter.
        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        }

        RecyclerView recyclerView2 = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerView2 != null) {
            // Tells the list that adapter changes do not change its own size, so content updates
            // skip a full re-layout of the list.
            recyclerView2.setHasFixedSize(true);
        }

        RecyclerView recyclerView3 = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerView3 != null) {
            recyclerView3.setDrawingCacheEnabled(true);
        }

        RecyclerView recyclerView4 = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerView4 != null) {
            // Stops the list from passing scroll deltas to a nested-scrolling parent.
            recyclerView4.setNestedScrollingEnabled(false);
        }

        RecyclerView recyclerView5 = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerView5 != null) {
            // Up to 20 off-screen item views are kept before recycling. With the 12 images below,
            // all of them fit, so scrolling back does not rebind items.
            recyclerView5.setItemViewCacheSize(20);
        }

        RecyclerView recyclerView6 = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerView6 != null) {
            recyclerView6.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }

        // This runs after setAdapter, so the items go to the adapter already attached to the list.
        this.adapter.setItems(getImageResources());
    }

    /**
     * List order is display order, from 01 to 12. Each call builds a new list.
     */
    private final List<Integer> getImageResources() {
        List<Integer> resources = new ArrayList<>();
        List<Integer> list = resources;
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_01));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_02));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_03));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_04));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_05));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_06));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_07));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_08));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_09));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_10));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_11));
        list.add(Integer.valueOf((int) R.drawable.ic_tutorial_12));
        return resources;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView(), so later lookups search getView() again instead of
        // returning views found earlier.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // If getView() is null, nothing is cached, so a later call tries again.
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class ImagesFragmentFactory {

        private ImagesFragmentFactory() {
        }

        public ImagesFragmentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final TutorialImagesFragment newInstance() {
            TutorialImagesFragment fragment = new TutorialImagesFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
