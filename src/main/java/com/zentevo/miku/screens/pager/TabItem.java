/*
 * Pairs a fragment with the title shown for its tab. The four-argument constructor is the
 * default-argument entry point: it substitutes an empty title when the mask flags the title as
 * omitted, then delegates to the two-argument constructor.
 */
package com.zentevo.miku.screens.pager;

import android.support.v4.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabItem {
    private Fragment fragment;
    private String title;

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final String getTitle() {
        return this.title;
    }

    public TabItem(Fragment fragment, String title) {
        super();
        this.fragment = fragment;
        this.title = title;
    }

    // default-argument constructor: bit 2 of the mask means the title was omitted
    public TabItem(Fragment fragment, String title, int mask, DefaultConstructorMarker constructorMarker) {
        this(fragment, (mask & 2) != 0 ? "" : title);
    }
}
