/*
 * This Dagger members injector for SupportFragment holds three providers and, on each
 * injectMembers call, writes a navigator, a router registry and a data repository into the
 * fragment's public fields. Instances come from create or the constructor. The asserts check the
 * providers for null only when JVM assertions are enabled.
 */
package com.zentevo.miku.screens.contact;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;

import javax.inject.Provider;

public final class SupportMembersInjector implements dagger.MembersInjector<SupportFragment> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RouterRegistry> routerRegistryProvider;
  private final Provider<DataRepository> repository;

  public SupportMembersInjector(
      Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider,Provider<DataRepository> repository) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routerRegistryProvider != null;
    this.routerRegistryProvider = routerRegistryProvider;
    assert repository != null;
    this.repository = repository;

  }

  public static dagger.MembersInjector<SupportFragment> create(
      Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repository) {
      return new SupportMembersInjector(navigatorProvider, routerRegistryProvider, repository);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    if (instance == null) {
      // A null fragment fails at once instead of with a later NullPointerException on the first
      // field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider's get() again and assigns the results in this order.
    instance.globalNavigator = navigatorProvider.get();
    instance.routerRegistry = routerRegistryProvider.get();
    instance.repository = repository.get();

  }


}
