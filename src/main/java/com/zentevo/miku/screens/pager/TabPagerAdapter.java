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

  /**
   * The tabs list is kept by reference. Its order sets the page order and the titles.
   */
  public TabPagerAdapter(FragmentManager fm, Context context, List<TabItem> tabs) {
    super(fm);
    this.context = context;
    this.tabs = tabs;
  }

  @Override
  public Fragment getItem(int position) {
    List<TabItem> tabList = this.tabs;

    // Returns the fragment stored in the tab, the same instance on every call.
    return tabList.get(position).getFragment();
  }

  @Override
  public void restoreState(Parcelable parcelable, ClassLoader loader) {
    //dummy
  }

  @Override
  public int getCount() {
    List<TabItem> tabList = this.tabs;
    // A null tab list gives zero pages.
    return tabList != null ? tabList.size() : 0;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    List<TabItem> tabList = this.tabs;

    return tabList.get(position).getTitle();
  }
}
