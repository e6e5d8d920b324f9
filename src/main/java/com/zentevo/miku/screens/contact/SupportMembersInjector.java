package com.zentevo.miku.screens.contact;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import javax.inject.Provider;

public final class SupportMembersInjector implements dagger.MembersInjector<SupportFragment> {
  private final Provider<Navigator> analytics;
  private final Provider<RouterRegistry> session;
  private final Provider<DataRepository> repository;

  public SupportMembersInjector(
      Provider<Navigator> analytics, Provider<RouterRegistry> session,Provider<DataRepository> repository) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails at injection
    // time.
    assert analytics != null;
    this.analytics = analytics;
    assert session != null;
    this.session = session;
    assert repository != null;
    this.repository = repository;

  }

  public static dagger.MembersInjector<SupportFragment> create(
      Provider<Navigator> analytics, Provider<RouterRegistry> session, Provider<DataRepository> repository) {
      return new SupportMembersInjector(analytics, session, repository);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider's c() again and assigns the results in this order.
    instance.globalNavigator = analytics.get();
    instance.session = session.get();
    instance.repository = repository.get();

  }


}
