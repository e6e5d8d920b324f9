package com.zentevo.miku.screens.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zentevo.miku.App;
import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Base activity with common helpers for toasts, error messages and cached view lookups.
 */
public abstract class BaseActivity extends com.arellomobile.mvp.MvpAppCompatActivity {
    public Navigator navigator;

    public ErrorMessageResolver errorMessageResolver;

    /**
     * Shown on the current activity with LENGTH_SHORT, so messages repeated quickly queue up one
     * after another.
     */
    public final void showToast(final String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs errorMessageResolver, which is set by the injection in onCreate, so call this only
     * after onCreate has run.
     */
    public final void showErrorMessage(final int errorCode) {
        ErrorMessageResolver errorMessageResolver = this.errorMessageResolver;
        if (errorMessageResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorMessageResolver");
        }
        showToast(errorMessageResolver.getErrorMessage(this, errorCode));
    }

    public final void showMessage(int resId) {
        String message = this.getString(resId);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(resId)");
        this.showToast(message);
    }

    /**
     * The argument is a view id. Each lookup is stored per id. A null
     * findViewById result is also stored, but it reads back as null, so it is looked up again next
     * time.
     */
    public View getCachedView(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        view = ((View) this.viewCache.get(id));

        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }
        return navigator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    private HashMap viewCache;

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final BaseActivity.Companion companion = new BaseActivity.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    static {
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
