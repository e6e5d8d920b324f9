/*
 * Fills the injected fields of RetouchDetailsFragment from five providers: navigator, router
 * registry, data repository, picture helper and event logger. create builds the injector from the
 * providers, and each injectMembers call writes one value from each provider into the matching
 * fragment field.
 */
package com.zentevo.miku.screens.retouchdetails;

import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

import javax.inject.Provider;

/**
 * Copies five provider values into RetouchDetailsFragment fields on each call to injectMembers.
 */
public final class RetouchDetailsFragmentMembersInjector implements dagger.MembersInjector<RetouchDetailsFragment> {
  /**
   * The providers are kept rather than their values, so each injection gets whatever the provider
   * returns at that time.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RouterRegistry> routerRegistryProvider;
  private final Provider<DataRepository> repositoryProvider;
  private final Provider<PictureUtils> pictureUtilsProvider;
  private final Provider<EventLogger> eventLoggerProvider;

  public RetouchDetailsFragmentMembersInjector(
      Provider<Navigator> navigatorProvider,Provider<RouterRegistry> routerRegistryProvider,
      Provider<DataRepository> repositoryProvider,Provider<PictureUtils> pictureUtilsProvider,Provider<EventLogger> eventLoggerProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // with NullPointerException at the first injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routerRegistryProvider != null;
    this.routerRegistryProvider = routerRegistryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert pictureUtilsProvider != null;
    this.pictureUtilsProvider = pictureUtilsProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

    /**
     * Factory that only forwards the providers to the constructor, in the same parameter order.
     */
    public static dagger.MembersInjector<RetouchDetailsFragment> create(
      Provider<Navigator> navigatorProvider, Provider<RouterRegistry> routerRegistryProvider, Provider<DataRepository> repositoryProvider, Provider<PictureUtils> pictureUtilsProvider, Provider<EventLogger> eventLoggerProvider) {
      return new RetouchDetailsFragmentMembersInjector(navigatorProvider, routerRegistryProvider, repositoryProvider, pictureUtilsProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(RetouchDetailsFragment instance) {
    // A null target fails with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each call asks every provider's get() again, in this fixed order.
      instance.globalNavigator = navigatorProvider.get();
      instance.routerRegistry = routerRegistryProvider.get();
    instance.repository = repositoryProvider.get();
    instance.pictureUtils = pictureUtilsProvider.get();
      // The EventLogger goes into the field named fbLogger.
      instance.fbLogger = eventLoggerProvider.get();
  }


}
