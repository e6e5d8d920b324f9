/*
 * Supplies Moxy with a RatingViewState for the rating screen.
 */
package com.zentevo.miku.screens.rating;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class RatingViewStateProvider extends ViewStateProvider
{
  /**
   * Returns a new RatingViewState on every call.
   */
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState()
  {
    return new RatingViewState();
  }
}
