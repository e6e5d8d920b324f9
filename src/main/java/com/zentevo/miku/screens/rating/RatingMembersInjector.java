package com.zentevo.miku.screens.rating;

import android.app.DownloadManager;

import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

/**
 * Fields are filled in the order below. If one provider throws, the fields before it stay set and
 * the rest stay unset.
 */
public final class RatingMembersInjector implements dagger.MembersInjector<RatingFragment> {
  private final javax.inject.Provider<Navigator> apiProvider;

  private final javax.inject.Provider<RouterRegistry> settingsProvider;

  private final javax.inject.Provider<DataRepository> repositoryProvider;

  private final javax.inject.Provider<PictureUtils> configProvider;

  private final javax.inject.Provider<EventLogger> loggingHelperProvider;

  private final javax.inject.Provider<DownloadManager> downloadManagerProvider;

  public RatingMembersInjector(
      javax.inject.Provider<Navigator> apiProvider,
      javax.inject.Provider<RouterRegistry> settingsProvider,
      javax.inject.Provider<DataRepository> repositoryProvider,
      javax.inject.Provider<PictureUtils> configProvider,
      javax.inject.Provider<EventLogger> loggingHelperProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is not
    // caught here and only fails later, at injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert loggingHelperProvider != null;
    this.loggingHelperProvider = loggingHelperProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Static factory. It is equivalent to calling the constructor with the same six providers.
   */
  public static dagger.MembersInjector<RatingFragment> create(
      javax.inject.Provider<Navigator> apiProvider,
      javax.inject.Provider<RouterRegistry> settingsProvider,
      javax.inject.Provider<DataRepository> repositoryProvider,
      javax.inject.Provider<PictureUtils> configProvider,
      javax.inject.Provider<EventLogger> loggingHelperProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider) {  
      return new RatingMembersInjector(
          apiProvider, settingsProvider, repositoryProvider, configProvider, loggingHelperProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Rejects null before any provider is called, so nothing is fetched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.globalNavigator = apiProvider.get();
    instance.routerRegistry = settingsProvider.get();
    instance.repository = repositoryProvider.get();
    instance.pictureUtils = configProvider.get();
    instance.loggingHelper = loggingHelperProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
  }
}
