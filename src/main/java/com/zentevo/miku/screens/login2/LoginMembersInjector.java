package com.zentevo.miku.screens.login2;

import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

import javax.a.a_2;

/**
 * Copies five provider values into RetouchDetailsFragment fields on each call to a.
 */
public final class LoginMembersInjector implements b.a_2<RetouchDetailsFragment> {
  private final a_2<Navigator> analytics;
  private final a_2<RouterRegistry> session;
  private final a_2<DataRepository> repository;
  private final a_2<PictureUtils> tracker;
  private final a_2<EventLogger> resources;

  public LoginMembersInjector(
      a_2<Navigator> analytics,a_2<RouterRegistry> session,
      a_2<DataRepository> repository,a_2<PictureUtils> tracker,a_2<EventLogger> resources) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // with NullPointerException at the first injection.
    assert analytics != null;
    this.analytics = analytics;
    assert session != null;
    this.session = session;
    assert repository != null;
    this.repository = repository;
    assert tracker != null;
    this.tracker = tracker;
    assert resources != null;
    this.resources = resources;
  }

    public static b.a_2<RetouchDetailsFragment> create(
      a_2<Navigator> analytics, a_2<RouterRegistry> session, a_2<DataRepository> repository, a_2<PictureUtils> tracker, a_2<EventLogger> resources) {
      return new LoginMembersInjector(analytics, session, repository, tracker, resources);
  }

  @Override
  public void a(RetouchDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each call asks every provider's c() again, in this fixed order.
      instance.globalNavigator = analytics.c();
      instance.session = session.c();
    instance.repository = repository.c();
    instance.pictureUtils = tracker.c();
      instance.fbLogger = resources.c();
  }


}
