/*
 * Shows the FAQ list in a RecyclerView with pull-to-refresh, a progress bar and an empty-or-error
 * text, acting as the view that FaqPresenter drives. Dependencies are injected in onCreate, the
 * presenter is built by provideFaqPresenter with the parent fragment's router, and onViewCreated
 * wires the toolbar, adapter and refresh listener. Every view lookup goes through getCachedView, a
 * lazily filled id-to-view map that onDestroyView empties. Toolbar back clicks and host back
 * presses both end in the presenter's goBack.
 */
package com.zentevo.miku.screens.faq;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds.Id;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.FaqItem;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.screens.adapters.FaqAdapter;
import com.zentevo.miku.screens.base.BackPressListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class FaqFragment extends com.zentevo.miku.screens.base.BaseFragment implements FaqContract.FaqView, BackPressListener {
    /**
     * Holds the factory method; its private constructor keeps this single shared instance the only
     * one.
     */
    public static final Companion companion = new Companion();
    /**
     * Assigned by FaqFragmentPresenterBinder.setPresenter and read by onBackPressed and the
     * refresh listener.
     */
    public FaqPresenter presenter;
    private FaqAdapter adapter;
    /**
     * Raw map from boxed view id to the View found for that id in the current layout.
     */
    private HashMap viewCache;
    /**
     * Set by FaqFragment_MembersInjector and handed to the presenter in provideFaqPresenter.
     */
    public DataRepository repository;
    public com.zentevo.miku.navigation.RouterRegistry ciceroneHolder;

    /**
     * Shows the empty text only when the adapter has no items; a missing adapter counts as -1, so
     * it also shows the text. With 3 items the text is hidden; with 0 items, isError picks the
     * failed-to-load format and otherwise the empty-items format, both filled with the
     * items_products string.
     */
    private final void updateEmptyState(boolean isError) {
        // adapter.getItemCount() is the adapter's item count
        if ((adapter == null ? -1 : adapter.getItemCount()) > 0) {
            TextView textView = (TextView) getCachedView(Id.tv_empty);
            if (textView != null) textView.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) getCachedView(Id.tv_empty);
            if (textView != null) textView.setVisibility(View.VISIBLE);
            textView = (TextView) getCachedView(Id.tv_empty);
            CharSequence charSequence = null;
            if (textView != null) {
                String message;
                if (isError) {
                    String format = getString(R.string.format_failed_to_load);
                    Object[] formatArgs = new Object[]{getString(R.string.items_products)};
                    message = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                    charSequence = message;
                } else {
                    String format = getString(R.string.format_empty_items);
                    Object[] formatArgs = new Object[]{getString(R.string.items_products)};
                    message = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                    charSequence = message;
                }
                textView.setText(charSequence);
            }
        }
    }

    @Override
    public void showFaqs(List<FaqItem> faqs) {
        // The list is replaced before updateEmptyState runs, so the count it checks is the new
        // one.
        if (adapter != null) adapter.setItems(faqs);
        updateEmptyState(false);
    }

    @Override
    public void showProgress(boolean show) {
        // Hiding also stops the swipe-refresh spinner, so one showProgress(false) ends both
        // indicators whichever kind of load started them.
        if (show) {
            ProgressBar progressBar = (ProgressBar) getCachedView(Id.progress);
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        } else if (!show) {
            ProgressBar progressBar = (ProgressBar) getCachedView(Id.progress);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getCachedView(Id.swiperefresh);
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View getCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        if (view == null) {
            View layout = getView();
            if (layout == null) {
                view = null;
            } else {
                view = layout.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final FaqPresenter getPresenter() {
        return presenter;
    }

    /**
     * Without a parent that is a RouterOwner the presenter gets a null router, and goBack
     * then does nothing.
     */
    public final FaqPresenter provideFaqPresenter() {
        ru.terrakok.cicerone.Router router;
        Fragment fragment = getParentFragment();
        // The parent is used only if it implements RouterOwner; otherwise the cast below sees
        // null.
        if (!(fragment instanceof RouterOwner))
            fragment = null;
        RouterOwner routerOwner = (RouterOwner) fragment;
        if (routerOwner != null)
            router = routerOwner.getRouter();
        else
            router = null;
        return new FaqPresenter(router, repository);
    }

    @Override
    public
    void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public
    void showError(int errorCode) {
        // The base class reports the error first; the empty text then switches to the failure
        // message, which is visible only when the list is empty.
        super.showErrorMessage(errorCode);
        updateEmptyState(true);
    }

    @Override
    public
    boolean onBackPressed() {
        // Returns true in every case, so the host never applies its own back handling; leaving the
        // screen is up to the presenter.
        getPresenter().goBack();
        return true;
    }

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so repository and the other injected fields are
        // set before the base class's onCreate runs.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        if (inflater != null) return inflater.inflate(R.layout.fragment_faq, container, false);
        else return null;
    }

    @Override
    public
    void onDestroyView() {
        // Emptying the cache drops references to views of the destroyed layout; the next layout
        // fills it again lazily.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public
    void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when getView() returns the new layout, so getCachedView
        // can find these views.
        ImageButton button = (ImageButton) getCachedView(Id.btn_toolbar_back);
        if (button != null) button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FaqFragment.this.onBackPressed();
            }
        });
        TextView titleView = (TextView) getCachedView(Id.tv_title);
        if (titleView != null) titleView.setText(getText(R.string.toolbar_title_faq));

        Context context = getActivity();
        // A fresh adapter is created for every new layout and replaces the previous one.
        adapter = new FaqAdapter(context);
        RecyclerView recyclerView = (RecyclerView) getCachedView(Id.recycler);
        if (recyclerView != null) recyclerView.setAdapter(adapter);
        recyclerView = (RecyclerView) getCachedView(Id.recycler);
        if (recyclerView != null) recyclerView.setHasFixedSize(true);
        recyclerView = (RecyclerView) getCachedView(Id.recycler);
        // Keeps up to 20 off-screen item views before handing them to the recycled pool.
        if (recyclerView != null) recyclerView.setItemViewCacheSize(20);
        recyclerView = (RecyclerView) getCachedView(Id.recycler);
        if (recyclerView != null) recyclerView.setDrawingCacheEnabled(true);
        recyclerView = (RecyclerView) getCachedView(Id.recycler);
        if (recyclerView != null) recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        recyclerView = (RecyclerView) getCachedView(Id.recycler);
        // With nested scrolling off, the list does not pass its scroll to a nested-scrolling
        // parent.
        if (recyclerView != null) recyclerView.setNestedScrollingEnabled(false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getCachedView(Id.swiperefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // true skips the center progress bar, since the swipe layout already shows its
                    // own spinner.
                    FaqFragment.this.getPresenter().getFaqs(true);
                }
            });
        }
    }

    public static FaqFragment newInstance() {
        return companion.newInstance();
    }

    public static final class Companion {

        public final FaqFragment newInstance() {
            FaqFragment fragment = new FaqFragment();
            // Arguments are an empty Bundle; nothing in this class reads them.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        private Companion() {
        }
    }
}
