/*
 * Dagger members injector for RetouchFragment that fills its navigator, router registry,
 * repository and picture-utils fields from four providers. The static create factory builds the
 * injector from those providers. Each injectMembers call asks every provider for a value, so
 * whether fragments share instances depends on how each provider is scoped.
 */
package com.zentevo.miku.screens.retouch;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetouchFragmentMembersInjector implements MembersInjector<RetouchFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RouterRegistry> routerRegistryProvider;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<PictureUtils> pictureUtilsProvider;

  public RetouchFragmentMembersInjector(
      Provider<Navigator> navigatorProvider, 
      Provider<RouterRegistry> routerRegistryProvider, 
      Provider<DataRepository> repositoryProvider, 
      Provider<PictureUtils> pictureUtilsProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later as a NullPointerException in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routerRegistryProvider != null;
    this.routerRegistryProvider = routerRegistryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert pictureUtilsProvider != null;
    this.pictureUtilsProvider = pictureUtilsProvider;
  }

  public static MembersInjector<RetouchFragment> create(
      Provider<Navigator> navigatorProvider, 
      Provider<RouterRegistry> routerRegistryProvider, 
      Provider<DataRepository> repositoryProvider, 
      Provider<PictureUtils> pictureUtilsProvider) {
      return new RetouchFragmentMembersInjector(
      navigatorProvider, routerRegistryProvider, repositoryProvider, pictureUtilsProvider);
  }

   @Override
   public void injectMembers(RetouchFragment instance) {
    // Rejects a null target before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a later provider throws, the fields already assigned stay
    // set.
    instance.globalNavigator = navigatorProvider.get();
    instance.routerRegistry = routerRegistryProvider.get();
    instance.repository = repositoryProvider.get();
    instance.pictureUtils = pictureUtilsProvider.get();
  }
}
