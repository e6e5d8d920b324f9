package com.zentevo.miku.screens.retouchdetails;

import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

import javax.inject.Provider;

/**
 * Copies five provider values into RetouchDetailsFragment fields on each call to a.
 */
public final class LoginMembersInjector implements dagger.MembersInjector<RetouchDetailsFragment> {
  private final Provider<Navigator> analytics;
  private final Provider<RouterRegistry> session;
  private final Provider<DataRepository> repository;
  private final Provider<PictureUtils> tracker;
  private final Provider<EventLogger> resources;

  public LoginMembersInjector(
      Provider<Navigator> analytics,Provider<RouterRegistry> session,
      Provider<DataRepository> repository,Provider<PictureUtils> tracker,Provider<EventLogger> resources) {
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

    public static dagger.MembersInjector<RetouchDetailsFragment> create(
      Provider<Navigator> analytics, Provider<RouterRegistry> session, Provider<DataRepository> repository, Provider<PictureUtils> tracker, Provider<EventLogger> resources) {
      return new LoginMembersInjector(analytics, session, repository, tracker, resources);
  }

  @Override
  public void injectMembers(RetouchDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each call asks every provider's c() again, in this fixed order.
      instance.globalNavigator = analytics.get();
      instance.session = session.get();
    instance.repository = repository.get();
    instance.pictureUtils = tracker.get();
      instance.fbLogger = resources.get();
  }


}
