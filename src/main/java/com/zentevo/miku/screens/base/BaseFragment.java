/*
 * Shared base for fragments that also act as the BaseView of a presenter. Toasts, resource
 * messages and error codes are not shown here but handed to the host activity, and only when that
 * host is a BaseActivity. The fragment injects its globalNavigator in onCreate and caches
 * looked-up child views by id. It empties that cache in onDestroyView, so a rebuilt view hierarchy
 * is looked up afresh.
 */
package com.zentevo.miku.screens.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zentevo.miku.App;
import com.zentevo.miku.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Base fragment class for common functionality.
 */
public abstract class BaseFragment extends com.arellomobile.mvp.MvpFragment implements BaseViewContract.BaseView {
    /**
     * Set by injection in onCreate; reading it through getGlobalNavigator or navigateToLogin
     * before then throws an UninitializedPropertyAccessException.
     */
    public Navigator globalNavigator;

    @Override
    public void navigateToLogin() {
        Navigator globalNavigator = this.globalNavigator;
        if (globalNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalNavigator");
        }
        globalNavigator.toLogin(getActivity());
    }

    protected final void showToast(final String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Activity activity = this.getActivity();

        // Any host that is not a BaseActivity, including no host at all, makes this call do
        // nothing; showMessage and showErrorMessage below follow the same rule.
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }

        BaseActivity baseActivity = (BaseActivity) activity;

        if (baseActivity != null) {
            baseActivity.showToast(message);
        }

    }

    public View getCachedView(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        view = ((View) this.viewCache.get(id));

        if (view == null) {
            View rootView = this.getView();

            // With no root view yet, or after it is gone, null is returned and nothing is stored,
            // so a later call tries again.
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                this.viewCache.put(id, view);
            }
        }

        return view;
    }

    /**
     * Does nothing if no lookup has created the map yet.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    protected final void showMessage(int resId) {
        Activity activity = this.getActivity();

        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }

        BaseActivity baseActivity = (BaseActivity) activity;

        if (baseActivity != null) {
            baseActivity.showMessage(resId);
        }

    }

    public final Navigator getGlobalNavigator() {
        Navigator globalNavigator = this.globalNavigator;
        if (globalNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalNavigator");
        }
        return globalNavigator;
    }

    protected final void showErrorMessage(int errorCode) {
        Activity activity = getActivity();

        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }

        BaseActivity baseActivity = (BaseActivity) activity;

        if (baseActivity != null) {
            baseActivity.showErrorMessage(errorCode);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so globalNavigator is already set during the rest
        // of creation.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    private HashMap viewCache;
}
