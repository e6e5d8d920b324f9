package com.zentevo.miku.screens.rating;

import com.b.a.h_2;
import com.b.a.l;

public class RatingScreenBinding extends l
{
  /**
   * Returns a new RatingPresenter on every call.
   */
  @Override
  public com.b.a.b.a_2<? extends h_2> a()
  {
    return new RatingPresenter();
  }
}
