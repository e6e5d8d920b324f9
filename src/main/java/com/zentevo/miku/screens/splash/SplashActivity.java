/*
 * Splash screen that, on each start, hands the launching intent's link data to Branch and passes
 * what Branch returns to SplashPresenter. The presenter ends by asking its view to go to login or
 * tabs, and the activity carries this out through the navigator. Dependencies are injected in
 * onCreate before the base class runs, and the presenter is built from the injected repository.
 * onNewIntent swaps in a new intent so that the next start reads its link.
 */
package com.zentevo.miku.screens.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zentevo.miku.App;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.screens.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;

import org.json.JSONObject;

public final class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    public DataRepository repository;

    public SplashPresenter presenter;

    // Views already looked up by id, created on first use
    private HashMap viewCache;

    /**
     * Returns the presenter field, or throws an uninitialized-property exception if nothing has
     * assigned it yet, so it must be set before the Branch listener fires.
     */
    public final SplashPresenter getPresenter() {
        SplashPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    /**
     * Builds a fresh presenter around the injected repository, and throws if called before the
     * injection in onCreate has set repository.
     */
    public final SplashPresenter providePresenter() {
        DataRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }

        return new SplashPresenter(repository);
    }

    @Override
    public void navigateToLogin() {
        this.getNavigator().toLogin(this);
    }

    @Override
    public void navigateToTabs() {
        this.getNavigator().toTabs(this);
    }

    @Override
    public void showError(int errorMessageId) {
    }

    /**
     * Because super is not called, back presses do nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that navigator, errorMessageResolver and repository are set
        // before anything in the base class's onCreate can use them.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.handleDeepLink();
    }

    /**
     * Storing the intent makes the next handleDeepLink, run from onStart, read this intent's link
     * data instead of the data of the one that launched the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.setIntent(intent);
    }

    private final void handleDeepLink() {
        Branch branch = Branch.getInstance();
        // On success the listener forwards the referring params as a JSON string; on any Branch
        // error it passes null, and the presenter still goes on to check sign-in.
        Branch.BranchReferralInitListener listener = new Branch.BranchReferralInitListener() {

            @Override
            public final void onInitFinished(JSONObject referringParams, BranchError error) {

                if (error == null) {
                    Log.e("BRANCH SDK", "link keys: " + referringParams.names());
                    getPresenter().processDeepLink(referringParams.toString());
                } else {
                    Log.e("BRANCH SDK", error.getMessage());
                    getPresenter().processDeepLink((String) null);
                }

            }
        };
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "this.intent");
        branch.initSession(listener, intent.getData(), this);
    }

    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Keys are boxed Integer ids; a lookup that found no view stores null, which reads as
        // absent, so that id is searched again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
