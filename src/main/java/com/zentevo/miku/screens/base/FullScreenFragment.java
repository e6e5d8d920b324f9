/*
 * Base for fragments that cover the whole screen. While the fragment is started, the bottom
 * navigation is hidden through the host activity, when that activity implements
 * BottomNavigationHolder, and it is shown again on stop. findViewById results are cached by id in
 * a map that is emptied when the view is destroyed.
 */
package com.zentevo.miku.screens.base;

import android.view.View;

import java.util.HashMap;

public abstract class FullScreenFragment extends BaseFragment implements BackPressListener {
    /**
     * Maps a view id to the View found for it, or to null. Stays null until getCachedView first
     * runs.
     */
    private HashMap viewCache;

    @Override
    public View getCachedView(int id) {
        // The cache is created on first use rather than in a field initializer.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null findViewById result is stored too, but reads as a miss, so that id is looked up
        // again on every call.
        if (view == null) {
            View layout = getView();
            // Without a view hierarchy nothing is cached, so a later call after onCreateView still
            // finds the view.
            if (layout == null) {
                view = null;
            } else {
                view = layout.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // Does nothing when no lookup has created the map yet.
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so views from the destroyed hierarchy are never returned once the view is
        // recreated.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomNavigationHolder holder = getBottomNavigationHolder();
        // When the host is not a BottomNavigationHolder, or there is no host, the bar is left
        // untouched.
        if (holder != null) holder.hideBottomNavigation();
    }

    @Override
    public void onStop() {
        super.onStop();
        BottomNavigationHolder holder = getBottomNavigationHolder();
        if (holder != null) holder.showBottomNavigation();
    }

    // The host activity, when it is the BottomNavigationHolder that shows the bottom menu.
    protected BottomNavigationHolder getBottomNavigationHolder() {
        return getActivity() instanceof BottomNavigationHolder ? (BottomNavigationHolder) getActivity() : null;
    }
}
