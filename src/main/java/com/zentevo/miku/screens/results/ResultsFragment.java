/*
 * Shows a two-column grid of job results with a back button, a progress bar, pull-to-refresh and
 * an empty or error message, and passes every user action to a ResultsPresenter. onCreate injects
 * the repository first so that createPresenter can build the presenter with the parent fragment's
 * router. onViewCreated wires the adapter, grid and listeners. After that the presenter drives the
 * screen through showJobs, showProgress and showError, each of which reads child views through
 * getCachedView. The view cache lives only between onViewCreated and onDestroyView, when it is
 * cleared.
 */
package com.zentevo.miku.screens.results;

import android.app.Activity;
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
import com.zentevo.miku.common.view.WrapContentGridLayoutManager;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.screens.adapters.JobResultAdapter;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.list.ViewHolderListener;
import com.zentevo.miku.screens.base.FullScreenFragment;
import com.zentevo.miku.screens.results.ResultsContract.ResultsContractView;
import ru.terrakok.cicerone.Router;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ResultsFragment extends FullScreenFragment implements ItemListener<Job>, ResultsContractView {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to looked-up child views so repeated getCachedView calls skip findViewById; it
     * is created lazily and emptied when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Created in onViewCreated and null until then, which updateEmptyView treats as having no
     * items.
     */
    private JobResultAdapter adapter;

    public ResultsPresenter presenter;
    public DataRepository repository;
    public RouterRegistry routerRegistry;

    public ResultsFragment() {
    }

    /**
     * Chooses between hiding the empty message and showing it with a failure or no-items text. A
     * missing adapter counts as -1 items and so shows the message; with, say, 3 items the message
     * is hidden.
     */
    private final void updateEmptyView(boolean error) {
        int itemCount = this.adapter != null?this.adapter.getItemCount():-1;
        TextView emptyView;
        if(itemCount > 0) {
            emptyView = (TextView)this.getCachedView(Id.tv_empty);
            if(emptyView != null) {
                // GONE hides it and VISIBLE shows it. Cached lookups can be null before the view
                // exists or after it is destroyed, so every result is null-checked.
                emptyView.setVisibility(View.GONE);
            }
        } else {
            emptyView = (TextView)this.getCachedView(Id.tv_empty);
            if(emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }

            // The same cached view is fetched again to set its text: error picks the
            // failed-to-load format and otherwise the empty-items format, each filled with the
            // job-results item name.
            TextView empty = (TextView)this.getCachedView(Id.tv_empty);
            if(empty != null) {
                CharSequence text;
                if(error) {
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String format = this.getString(R.string.format_failed_to_load);
                    Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.format_failed_to_load)");
                    Object[] args = new Object[]{this.getString(R.string.items_job_results)};
                    String message = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    text = (CharSequence)message;
                } else {
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String format = this.getString(R.string.format_empty_items);
                    Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.format_empty_items)");
                    Object[] args = new Object[]{this.getString(R.string.items_job_results)};
                    String message = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    text = (CharSequence)message;
                }

                empty.setText(text);
            }
        }

    }

    @Override
    public void onItemSelected(Job item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        ResultsPresenter currentPresenter = this.presenter;
        if(currentPresenter == null) {
            // Throws if the presenter was never assigned, so an item tap before presenter creation
            // raises an exception instead of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.openJobDetails(item);
    }

    @Override
    public void showJobs(List<Job> jobs) {
        Intrinsics.checkParameterIsNotNull(jobs, "jobs");
        JobResultAdapter currentAdapter = this.adapter;
        if(currentAdapter != null) {
            // The adapter receives the list before updateEmptyView counts its items, so the
            // message reflects the new list; an empty list brings up the no-items text.
            currentAdapter.updateItems(jobs);
        }

        this.updateEmptyView(false);
    }

    @Override
    public void showProgress(boolean progress) {
        ProgressBar progressBar;
        // Turning progress off also stops the swipe indicator, so a pull-to-refresh load, which
        // never shows the progress bar, still ends its spinner here.
        if(progress) {
            progressBar = (ProgressBar)this.getCachedView(Id.progress);
            if(progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if(!progress) {
            progressBar = (ProgressBar)this.getCachedView(Id.progress);
            if(progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            SwipeRefreshLayout view = (SwipeRefreshLayout)this.getCachedView(Id.swiperefresh);
            if(view != null) {
                view.setRefreshing(false);
            }
        }

    }

    @Override
    public View getCachedView(int num) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null is treated like a miss, so a view not found once is looked up again on the
        // next call. When the fragment has no root view nothing is cached and null is returned.
        View view = (View)this.viewCache.get(Integer.valueOf(num));
        if(view == null) {
            View root = this.getView();
            if(root != null) {
                view = root.findViewById(num);
                this.viewCache.put(Integer.valueOf(num), view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public final ResultsPresenter getPresenter() {
        ResultsPresenter currentPresenter = this.presenter;
        if(currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return currentPresenter;
    }

    /**
     * The binder calls this to build the presenter. The router comes from the parent fragment only
     * if it implements RouterOwner. Otherwise null is passed and the presenter skips
     * every router call. repository must already be injected, which onCreate does.
     */
    public final ResultsPresenter createPresenter() {
        Router router = null;
        Fragment parentFragment = this.getParentFragment();
        RouterOwner owner = (RouterOwner)(!(parentFragment instanceof RouterOwner)?null:parentFragment);
        if(owner != null) {
            router = owner.getRouter();
        }

        DataRepository currentRepository = this.repository;
        if(currentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }

        return new ResultsPresenter(router, currentRepository);
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void showError(int message) {
        // Shows the message through the base class, then switches the empty view to its failure
        // text if the adapter holds no items.
        super.showErrorMessage(message);
        this.updateEmptyView(true);
    }

    @Override
    public boolean onBackPressed() {
        ResultsPresenter currentPresenter = this.presenter;
        if(currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Back is always reported as handled; what leaving the screen does is up to the
        // presenter's goBack.
        currentPresenter.goBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that repository and the other injected fields
        // are already set when anything started there reads them.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater gives a null view, and every later cached lookup then returns null.
        return inflater != null?inflater.inflate(R.layout.fragment_results, container, false):null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is torn down keeps getCachedView from handing out views of the
        // old layout once a new one is created.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar back button goes through the same onBackPressed path as the system back key.
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ResultsFragment.this.onBackPressed();
            }
        };
        ImageButton backButton = (ImageButton)this.getCachedView(Id.btn_toolbar_back);
        if(backButton != null) {
            backButton.setOnClickListener((View.OnClickListener)backListener);
        }

        TextView title = (TextView)this.getCachedView(Id.tv_title);
        if(title != null) {
            title.setText(this.getText(R.string.toolbar_title_results));
        }

        Activity activity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        Context context = (Context)activity;
        this.adapter = new JobResultAdapter(context);
        JobResultAdapter currentAdapter = this.adapter;
        if(currentAdapter != null) {
            // Registering this fragment as the listener routes item taps to onItemSelected and on
            // to the presenter.
            currentAdapter.setListener((ViewHolderListener)this);
        }

        RecyclerView recycler = (RecyclerView)this.getCachedView(Id.recycler);
        if(recycler != null) {
            recycler.setAdapter((RecyclerView.Adapter)this.adapter);
        }

        // Each repeated lookup after the first is served from the view cache.
        recycler = (RecyclerView)this.getCachedView(Id.recycler);
        if(recycler != null) {
            recycler.setDrawingCacheEnabled(true);
        }

        recycler = (RecyclerView)this.getCachedView(Id.recycler);
        if(recycler != null) {
            recycler.setNestedScrollingEnabled(false);
        }

        recycler = (RecyclerView)this.getCachedView(Id.recycler);
        if(recycler != null) {
            recycler.setHasFixedSize(true);
        }

        recycler = (RecyclerView)this.getCachedView(Id.recycler);
        if(recycler != null) {
            Activity layoutActivity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(layoutActivity, "activity");
            Context layoutContext = (Context)layoutActivity;
            // Two columns per row in the grid.
            byte spanCount = 2;
            RecyclerView.LayoutManager layoutManager = new WrapContentGridLayoutManager(layoutContext, spanCount);
            recycler.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        }

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.getCachedView(Id.swiperefresh);
        if(refreshLayout != null) {
            refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // A swipe asks for a full refresh, and loadJobs(true) skips the progress bar
                    // because the swipe spinner is already showing.
                    ResultsFragment.this.getPresenter().loadJobs(true);
                }
            }));
        }

    }

    /**
     * Static entry point that delegates to Companion.newInstance.
     */
    public static ResultsFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        /**
         * Attaches an empty arguments Bundle to each new fragment.
         */
        public final ResultsFragment newInstance() {
            ResultsFragment instance = new ResultsFragment();
            Bundle args = new Bundle();
            instance.setArguments(args);
            return instance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
