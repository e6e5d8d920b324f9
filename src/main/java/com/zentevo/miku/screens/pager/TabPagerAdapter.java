/*
 * Fragment-state pager adapter that serves each tab's fragment and title by position from a fixed
 * list of TabItem.
 */
package com.zentevo.miku.screens.pager;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

  private final Context context;
  private final List<TabItem> tabs;

  public TabPagerAdapter(FragmentManager fm, Context context, List<TabItem> tabs) {
    super(fm);
    this.context = context;
    this.tabs = tabs;
  }

  @Override
  public Fragment getItem(int position) {
    return this.tabs.get(position).getFragment();
  }

  @Override
  public void restoreState(Parcelable parcelable, ClassLoader loader) {
    //dummy
  }

  @Override
  public int getCount() {
    // A null tab list yields zero pages rather than an exception.
    return this.tabs != null ? this.tabs.size() : 0;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.tabs.get(position).getTitle();
  }
}
