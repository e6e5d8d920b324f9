/*
 * Builds the rating feedback screen from a float rating stored in its arguments bundle. It wires
 * the back button, submit button, comment field and option list to the presenter, and renders
 * presenter output back into those views. Companion.newInstance writes the rating under the key
 * that onViewCreated reads back. Views are looked up through getCachedView, a per-id map of
 * findViewById results that onDestroyView empties. The presenter field is assigned outside this
 * class; every read of it goes through a null check that throws with the field name.
 */
package com.zentevo.miku.screens.feedback;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.model.FeedbackOption;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.screens.adapters.FeedbackAdapter;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.base.BackPressListener;
import com.zentevo.miku.data.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Rating feedback screen. It shows the passed rating, a comment box and selectable options, and
 * hands all user actions to the FeedbackPresenter.
 */
public final class RatingFeedbackFragment extends com.zentevo.miku.screens.base.BaseFragment implements ItemListener<FeedbackOption>, FeedbackContract.FeedbackView, BackPressListener {

    /**
     * Holds the newInstance factory. Its single instance is built once in the static initializer
     * below.
     */
    public static final Companion Companion;

    public FeedbackPresenter presenter;

    /**
     * Both fields are assigned by FeedbackFragmentMembersInjector; createPresenter throws if
     * repository is still null.
     */
    public DataRepository repository;
    public com.zentevo.miku.navigation.RouterRegistry ciceroneHolder;

    /**
     * Stays null until onViewCreated, so showFeedbackOptions drops any items that arrive earlier.
     */
    private FeedbackAdapter adapter;
    /**
     * Created lazily by getCachedView and keyed by the boxed view id; a value may be null when
     * findViewById found nothing.
     */
    private HashMap viewCache;

    /**
     * Returns the presenter field. If it is still unset, Intrinsics.throwUninitializedPropertyAccessException is called with the field name
     * first.
     */
    public final FeedbackPresenter getPresenter() {
        FeedbackPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return currentPresenter;
    }

    /**
     * Creates the presenter. The router comes from the parent fragment only when that parent is a
     * RouterOwner; otherwise null is passed. FeedbackPresenterBinder calls this to
     * build the presenter.
     */
    public final FeedbackPresenter createPresenter() {
        // The router stays null when there is no parent fragment or the parent is not a
        // RouterOwner, and the presenter is then built with a null router.
        ru.terrakok.cicerone.Router router = null;
        Fragment parentFragment = this.getParentFragment();
        Fragment holderFragment = parentFragment instanceof RouterOwner ? parentFragment : null;
        if (holderFragment != null) {
            RouterOwner routerOwner = (RouterOwner) holderFragment;
            router = routerOwner.getRouter();
        }
        DataRepository dataRepository = this.repository;
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }

        return new FeedbackPresenter(router, dataRepository);
    }

    @Override
    public void showError(int errorCode) {
        super.showErrorMessage(errorCode);
    }

    @Override
    public void showProgress(boolean visible) {
        // getCachedView returns null when the fragment has no view, and then this call does
        // nothing.
        ProgressBar progressBar = (ProgressBar) this.getCachedView(ViewIds.Id.progress);
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showRequiredOptionsError(int requiredOptionsSize) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The resource is used as a format string with one argument, the required count. For
        // example, requiredOptionsSize 3 is substituted into it before the result is shown as a
        // toast.
        String message = this.getString(com.zentevo.miku.android.R.string.format_required_one_options_or_length);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.forma…ed_one_options_or_length)");
        Object[] formatArgs = new Object[]{requiredOptionsSize};
        message = String.format(message, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        this.showToast(message);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the press counts as handled whatever goBack does; throws if the
        // presenter is unset.
        FeedbackPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.goBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so repository is already set when the base class's
        // onCreate runs.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // With a null inflater no view is created, and every later getCachedView call returns
        // null.
        if (inflater != null) {
            rootView = inflater.inflate(com.zentevo.miku.android.R.layout.fragment_rating_feedback, container, false);
        } else {
            rootView = null;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache after the view is destroyed makes later lookups search the next view
        // hierarchy instead of returning views from the old one.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        TextView titleView = (TextView) this.getCachedView(ViewIds.Id.tv_title);
        if (titleView != null) {
            titleView.setText(this.getText(com.zentevo.miku.android.R.string.toolbar_title_rating));
        }

        AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.getCachedView(ViewIds.Id.rating_bar);
        if (ratingBar != null) {
            // Arguments must be non-null, as newInstance guarantees; Bundle.getFloat yields 0 when
            // the key is absent.
            ratingBar.setRating(this.getArguments().getFloat("ARGUMENT_RATING_VALUE"));
        }

        ImageButton backButton = (ImageButton) this.getCachedView(ViewIds.Id.btn_toolbar_back);
        if (backButton != null) {
            // The toolbar back button takes the same path as a system back press.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    RatingFeedbackFragment.this.onBackPressed();
                }
            });
        }

        Button submitButton = (Button) this.getCachedView(ViewIds.Id.btn_submit_feedback);
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // getPresenter throws if the presenter was never assigned.
                    RatingFeedbackFragment.this.getPresenter().submit();
                }
            });
        }

        EditText commentInput = (EditText) this.getCachedView(ViewIds.Id.et_comment);
        if (commentInput != null) {
            // Every change to the comment text replaces the presenter's comment with the full
            // current text.
            AndroidUtilsKt.addTextChangedCallback(commentInput, new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object text) {
                    // Each text change is passed to the presenter as the new comment.
                    this.onTextChanged((String) text);
                    return Unit.INSTANCE;
                }

                public final void onTextChanged(String it) {
                    // Throws if the callback ever receives null text.
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    RatingFeedbackFragment.this.getPresenter().setComment(it);
                }
            });
        }

        Activity activity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        // A new adapter is built each time the view is created. It has this fragment as its
        // listener, so option taps reach onItemSelected. The activity check throws if the fragment
        // is not attached.
        this.adapter = new FeedbackAdapter(activity);
        FeedbackAdapter feedbackAdapter = this.adapter;
        if (feedbackAdapter != null) {
            feedbackAdapter.setListener(this);
        }

        RecyclerView recycler = (RecyclerView) this.getCachedView(ViewIds.Id.recycler);
        if (recycler != null) {
            recycler.setAdapter(this.adapter);
        }

        // The second lookup of the recycler is served from the view cache.
        recycler = (RecyclerView) this.getCachedView(ViewIds.Id.recycler);
        if (recycler != null) {
            recycler.setHasFixedSize(true);
        }

    }

    @Override
    public void clearViewCache() {
        // The map is kept and only emptied, so the next lookup reuses it.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // For example, the first call with the title id misses, runs findViewById and stores the
        // result; a second call returns the stored view. A stored null counts as a miss, so views
        // that were not found are searched for again on every call.
        Object cached = this.viewCache.get(id);
        View view;
        if (cached == null) {
            // Before onCreateView or after the view is destroyed there is no root view, so null is
            // returned and nothing is cached.
            view = this.getView();
            if (view == null) {
                return null;
            }

            cached = view.findViewById(id);
            this.viewCache.put(id, cached);
            view = (View) cached;
        } else {
            view = (View) cached;
        }

        return view;
    }

    @Override
    public void onItemSelected(FeedbackOption item) {
        // Taps on an option go to the presenter, which toggles that option's selection.
        Intrinsics.checkParameterIsNotNull(item, "item");
        FeedbackPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.toggleSelection(item);
    }

    @Override
    public void showFeedbackOptions(List<FeedbackOption> items) {
        // Throws on a null list before anything reaches the adapter.
        Intrinsics.checkParameterIsNotNull(items, "items");
        FeedbackAdapter feedbackAdapter = this.adapter;
        if (feedbackAdapter != null) {
            feedbackAdapter.setItems(items);
        }

    }

    static {
        // The marker argument is ignored; that constructor only delegates to the private one.
        RatingFeedbackFragment.Companion companion = new RatingFeedbackFragment.Companion(null);
        Companion = companion;
    }

    /**
     * Static shortcut so Java callers need not go through the Companion field.
     */
    public static RatingFeedbackFragment newInstance(float ratingValue) {
        return Companion.newInstance(ratingValue);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The key written here is the one onViewCreated reads. For example, newInstance(4.5f)
         * makes the rating bar show 4.5 once the view exists.
         */
        public final RatingFeedbackFragment newInstance(float ratingValue) {
            RatingFeedbackFragment fragment = new RatingFeedbackFragment();
            Bundle args = new Bundle();
            args.putFloat("ARGUMENT_RATING_VALUE", ratingValue);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }
}
