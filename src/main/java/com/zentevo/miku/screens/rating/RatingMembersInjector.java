/*
 * Fills a RatingFragment's dependency fields from six javax.inject providers that are captured
 * once, either by the constructor or by the static create factory. Each injectMembers call asks
 * every provider for a value and assigns it straight to the fragment's fields, so those fields
 * must be visible from this package rather than private.
 */
package com.zentevo.miku.screens.rating;

import android.app.DownloadManager;

import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

public final class RatingMembersInjector implements dagger.MembersInjector<RatingFragment> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  private final javax.inject.Provider<RouterRegistry> routerRegistryProvider;

  private final javax.inject.Provider<DataRepository> repositoryProvider;

  private final javax.inject.Provider<PictureUtils> pictureUtilsProvider;

  private final javax.inject.Provider<EventLogger> loggingHelperProvider;

  private final javax.inject.Provider<DownloadManager> downloadManagerProvider;

  public RatingMembersInjector(
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<RouterRegistry> routerRegistryProvider,
      javax.inject.Provider<DataRepository> repositoryProvider,
      javax.inject.Provider<PictureUtils> pictureUtilsProvider,
      javax.inject.Provider<EventLogger> loggingHelperProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider) {  
    // These assert checks run only when the JVM enables assertions; otherwise a null provider is
    // stored and surfaces as a NullPointerException at its get call during injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routerRegistryProvider != null;
    this.routerRegistryProvider = routerRegistryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert pictureUtilsProvider != null;
    this.pictureUtilsProvider = pictureUtilsProvider;
    assert loggingHelperProvider != null;
    this.loggingHelperProvider = loggingHelperProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the MembersInjector interface so
   * callers depend only on injectMembers.
   */
  public static dagger.MembersInjector<RatingFragment> create(
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<RouterRegistry> routerRegistryProvider,
      javax.inject.Provider<DataRepository> repositoryProvider,
      javax.inject.Provider<PictureUtils> pictureUtilsProvider,
      javax.inject.Provider<EventLogger> loggingHelperProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider) {  
      return new RatingMembersInjector(
          navigatorProvider, routerRegistryProvider, repositoryProvider, pictureUtilsProvider, loggingHelperProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Rejecting null up front gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called anew on each injection, so whether fragments share an object depends on the
    // provider's scope. If a provider throws, the fields assigned before it stay set and the later
    // ones stay unset.
    instance.globalNavigator = navigatorProvider.get();
    instance.routerRegistry = routerRegistryProvider.get();
    instance.repository = repositoryProvider.get();
    instance.pictureUtils = pictureUtilsProvider.get();
    instance.loggingHelper = loggingHelperProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
  }
}
