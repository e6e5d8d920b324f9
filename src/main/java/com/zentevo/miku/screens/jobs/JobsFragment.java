/*
 * Fragment that shows the user's jobs in a two-column grid and passes user actions to the
 * presenter: item taps, pull to refresh, the results button, the promotion dialog and back. The
 * presenter answers through the JobsView methods, which update the list, the progress indicators,
 * the empty label and the scroll position. onViewCreated builds the list and only then starts the
 * first load, so results always find an adapter.
 */
package com.zentevo.miku.screens.jobs;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zentevo.miku.screens.adapters.JobAdapter;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.screens.base.BackPressListener;
import com.zentevo.miku.screens.base.BottomNavigationHolder;
import com.zentevo.miku.screens.list.ItemListener;

import java.util.List;

/**
 * Root of the progress tab: the user's jobs in progress with placeholder "add job" rows, driven by
 * JobProgressPresenter. Tapping a placeholder switches to the retouch tab.
 */
public final class JobsFragment extends BaseFragment implements JobsContract.JobsView, ItemListener<Job>, BackPressListener {
    /**
     * Set by JobsPresenterBinder.bind, not by injection, so it stays null until the MVP library
     * has attached the presenter.
     */
    public JobProgressPresenter presenter;
    /**
     * Set by JobsFragmentMembersInjector together with routerRegistry and the inherited
     * globalNavigator.
     */
    public DataRepository repository;
    public RouterRegistry routerRegistry;
    private JobAdapter adapter;

    public static JobsFragment newInstance() {
        JobsFragment fragment = new JobsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public final JobProgressPresenter createPresenter() {
        Fragment parent = getParentFragment();
        // The router comes from the parent fragment when that parent is a RouterOwner. Otherwise
        // the presenter gets null, for example when this fragment sits directly in an activity.
        return new JobProgressPresenter(parent instanceof RouterOwner
                ? ((RouterOwner) parent).getRouter() : null, repository);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so repository is already set if the base class
        // builds the presenter through createPresenter during its own onCreate.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jobs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made each time the view is created and starts empty; the list comes
        // back through setJobs, either replayed by the view state or sent after the load below.
        adapter = new JobAdapter(getActivity());
        adapter.setListener(this);
        RecyclerView recycler = (RecyclerView) getCachedView(Id.recycler);
        recycler.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), 2));
        recycler.setAdapter(adapter);
        ((SwipeRefreshLayout) getCachedView(Id.swiperefresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        getCachedView(Id.btn_results).setOnClickListener(v -> presenter.openResults());
        // Every view creation starts a refreshing load with the loading indicator shown.
        presenter.loadJobs(true, true);
    }

    @Override
    public void onItemSelected(Job item) {
        presenter.openJob(item);
    }

    @Override
    public boolean onBackPressed() {
        // Back on the tab root is left to the activity's router.
        presenter.onBackPressed();
        return false;
    }

    @Override
    public void showPromotion() {
        // Only the positive button reaches the presenter; the negative button has no listener and
        // just closes the dialog.
        new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                .setMessage(R.string.dialog_message_one_time_offer)
                .setPositiveButton(R.string.action_show, (dialog, which) -> presenter.openProducts())
                .setNegativeButton(R.string.action_not_thanks, null)
                .create()
                .show();
    }

    @Override
    public void setLoading(boolean loading) {
        View progress = getCachedView(Id.progress);
        if (progress != null) progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) getCachedView(Id.swiperefresh);
        // The pull-to-refresh spinner is stopped only when loading ends, so a swipe refresh keeps
        // spinning until the presenter reports it is done.
        if (!loading && refresh != null) refresh.setRefreshing(false);
    }

    @Override
    public void switchToRetouchTab() {
        // The "add job" row opens the retouch tab.
        if (getActivity() instanceof BottomNavigationHolder) ((BottomNavigationHolder) getActivity()).selectRetouchTab(false);
    }

    @Override
    public void showEmptyState() {
        TextView empty = (TextView) getCachedView(Id.tv_empty);
        if (empty != null) empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setJobs(List<Job> jobs) {
        // Calls that arrive before onViewCreated, while adapter is still null, are dropped.
        if (adapter != null) adapter.setItems(jobs);
    }

    @Override
    public void showNewJob() {
        RecyclerView recycler = (RecyclerView) getCachedView(Id.recycler);
        // Animates to the top, while scrollToTop below jumps there at once.
        if (recycler != null) recycler.smoothScrollToPosition(0);
    }

    @Override
    public void scrollToTop() {
        RecyclerView recycler = (RecyclerView) getCachedView(Id.recycler);
        if (recycler != null) recycler.scrollToPosition(0);
    }

    @Override
    public void showError(int errorCode) {
        showErrorMessage(errorCode);
    }
}
