/*
 * Shows one static tutorial page whose layout resource is chosen per instance.
 * PageFragmentFactory.newInstance stores the layout id under "ARGUMENT_LAYOUT_RES" in the
 * arguments Bundle, and onCreateView reads it back to inflate the page. Because the id lives in
 * the arguments, the framework restores it when it re-creates the fragment.
 */
package com.zentevo.miku.screens.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public final class TutorialPageFragment extends Fragment {
    public static final PageFragmentFactory factory = new PageFragmentFactory(null);
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = null;
        if (layoutInflater != null) {
            Bundle arguments = getArguments();
            // Requires arguments set by the factory; getArguments() is otherwise absent. A missing
            // key reads as 0.
            view = layoutInflater.inflate(arguments.getInt("ARGUMENT_LAYOUT_RES"), viewGroup, false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class PageFragmentFactory {
        private PageFragmentFactory() {
        }

        public PageFragmentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final TutorialPageFragment newInstance(int layoutResourceId) {
            TutorialPageFragment fragment = new TutorialPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ARGUMENT_LAYOUT_RES", layoutResourceId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
