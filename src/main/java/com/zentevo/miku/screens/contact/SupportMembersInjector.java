package com.zentevo.miku.screens.contact;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import javax.a.a_2;

public final class SupportMembersInjector implements b.a_2<SupportFragment> {
  private final a_2<Navigator> analytics;
  private final a_2<RouterRegistry> session;
  private final a_2<DataRepository> repository;

  public SupportMembersInjector(
      a_2<Navigator> analytics, a_2<RouterRegistry> session,a_2<DataRepository> repository) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails at injection
    // time.
    assert analytics != null;
    this.analytics = analytics;
    assert session != null;
    this.session = session;
    assert repository != null;
    this.repository = repository;

  }

  public static b.a_2<SupportFragment> create(
      a_2<Navigator> analytics, a_2<RouterRegistry> session, a_2<DataRepository> repository) {
      return new SupportMembersInjector(analytics, session, repository);
  }

  @Override
  public void a(SupportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider's c() again and assigns the results in this order.
    instance.globalNavigator = analytics.c();
    instance.session = session.c();
    instance.repository = repository.c();

  }


}
