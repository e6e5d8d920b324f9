/*
 * Static helpers for Android UI and system services. They turn HTML into styled text and adapt
 * ViewPager, EditText and touch listeners so that a single Kotlin function callback gets only the
 * value it needs. They also hide or toggle the soft keyboard from a Fragment, check connectivity,
 * and unregister broadcast receivers without failing on a receiver that is null or not registered.
 * The helpers share no state. Each one looks up its system service on every call and does nothing
 * when the service or its host is missing.
 */
package com.zentevo.miku.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AndroidUtilsKt
{
    /**
     * On API 24 (N) and later the two-argument form is called with legacy mode, which matches the
     * conversion older releases perform. Earlier releases have only the one-argument form, so the
     * version check keeps the newer call off them.
     */
    public static final Spanned fromHtml(final String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            spanned = Html.fromHtml(html);
        }
        return spanned;
    }
    
    /**
     * Only page selection reaches the callback; scroll and scroll-state events are ignored. The
     * listener is added, not set, so calling this twice on one pager makes both callbacks fire for
     * each selected page.
     */
    public static final void addPageChangeListener(final ViewPager viewPager, final Function1<? super Integer, Unit> callback) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {
            }
            
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(final int position) {
                callback.invoke(position);
            }
        });
    }
    
    public static final void addTextChangedCallback(final EditText editText, final Function1<? super String, Unit> callback) {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable editable) {
            }
            
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }
            
            // The callback receives the whole current text after each change, not just the changed
            // span.
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                callback.invoke(charSequence.toString());
            }
        });
    }
    
    /**
     * Does nothing when the fragment has no activity or the lookup does not yield an
     * InputMethodManager. If the fragment has no view, a null window token is passed on.
     */
    public static final void hideKeyboard(final Fragment fragment) {
        final Activity activity = fragment.getActivity();
        Object systemService;
        if (activity != null) {
            systemService = activity.getSystemService("input_method");
        }
        else {
            systemService = null;
        }
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager)systemService;
        if (inputMethodManager != null) {
            final View view = fragment.getView();
            inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
        }
    }
    
    /**
     * Returns true while the active network is connected or still connecting, so a connection in
     * progress already counts. It returns false when there is no ConnectivityManager or no active
     * network. Reading the active network needs the ACCESS_NETWORK_STATE permission.
     */
    public static final boolean isNetworkConnected(final Context context) {
        Object systemService = context.getSystemService("connectivity");
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager)systemService;
        boolean isConnectedOrConnecting;
        if (connectivityManager != null) {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                isConnectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
            }
            else {
                isConnectedOrConnecting = false;
            }
        }
        else {
            isConnectedOrConnecting = false;
        }
        return isConnectedOrConnecting;
    }
    
    /**
     * Walks the view tree depth-first and installs a touch listener on every view except EditText
     * fields, always passing true to the callback. The listener returns false, so the touch is not
     * consumed and each view still handles it as usual. Any earlier OnTouchListener on those views
     * is replaced.
     */
    public static final void setTouchCallbackRecursive(final View view, final Function1<? super Boolean, Unit> callback) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                    callback.invoke(true);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            // Children are gathered into a list first, from index 0 up to but not including the
            // child count; a group with 3 children yields indices 0, 1 and 2.
            final Iterable<Integer> childIndices = RangesKt.until(0, ((ViewGroup)view).getChildCount());
            final Collection<View> children = new ArrayList<View>(CollectionsKt.collectionSizeOrDefault(childIndices, 10));
            final Iterator<Integer> iterator = childIndices.iterator();
            while (iterator.hasNext()) {
                final int index = ((IntIterator)iterator).nextInt();
                children.add(((ViewGroup)view).getChildAt(index));
            }
            // EditText children are still visited but get no listener, and since an EditText is
            // not a ViewGroup the walk stops there.
            for (final View child : children) {
                setTouchCallbackRecursive(child, callback);
            }
        }
    }
    
    /**
     * Unlike hideKeyboard this needs no view or window token. It flips the keyboard's visibility
     * using the SHOW_FORCED flag.
     */
    public static final void toggleKeyboard(final Fragment fragment) {
        final Activity activity = fragment.getActivity();
        Object systemService;
        if (activity != null) {
            systemService = activity.getSystemService("input_method");
        }
        else {
            systemService = null;
        }
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager)systemService;
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
    
    /**
     * A null receiver is ignored and any IllegalArgumentException from unregistering is swallowed,
     * so teardown code can call this whether or not the receiver was registered.
     */
    public static final void unregisterLocalSafely(final LocalBroadcastManager manager, final BroadcastReceiver broadcastReceiver) {
        if (broadcastReceiver != null) {
            try {
                manager.unregisterReceiver(broadcastReceiver);
            }
            catch (IllegalArgumentException ex) {}
        }
    }
    
    /**
     * Same contract as unregisterLocalSafely, but for receivers registered on a Context, where
     * unregistering an unknown receiver throws IllegalArgumentException.
     */
    public static final void unregisterSafely(final Context context, final BroadcastReceiver broadcastReceiver) {
        if (broadcastReceiver != null) {
            try {
                context.unregisterReceiver(broadcastReceiver);
            }
            catch (IllegalArgumentException ex) {}
        }
    }
}
