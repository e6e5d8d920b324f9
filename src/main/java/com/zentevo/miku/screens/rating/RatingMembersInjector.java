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
public final class RatingMembersInjector implements b.a_2<RatingFragment> {
  private final javax.a.a_2<Navigator> apiProvider;

  private final javax.a.a_2<RouterRegistry> settingsProvider;

  private final javax.a.a_2<DataRepository> repositoryProvider;

  private final javax.a.a_2<PictureUtils> configProvider;

  private final javax.a.a_2<EventLogger> loggingHelperProvider;

  private final javax.a.a_2<DownloadManager> downloadManagerProvider;

  public RatingMembersInjector(
      javax.a.a_2<Navigator> apiProvider,
      javax.a.a_2<RouterRegistry> settingsProvider,
      javax.a.a_2<DataRepository> repositoryProvider,
      javax.a.a_2<PictureUtils> configProvider,
      javax.a.a_2<EventLogger> loggingHelperProvider,
      javax.a.a_2<DownloadManager> downloadManagerProvider) {  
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
  public static b.a_2<RatingFragment> create(
      javax.a.a_2<Navigator> apiProvider,
      javax.a.a_2<RouterRegistry> settingsProvider,
      javax.a.a_2<DataRepository> repositoryProvider,
      javax.a.a_2<PictureUtils> configProvider,
      javax.a.a_2<EventLogger> loggingHelperProvider,
      javax.a.a_2<DownloadManager> downloadManagerProvider) {  
      return new RatingMembersInjector(
          apiProvider, settingsProvider, repositoryProvider, configProvider, loggingHelperProvider, downloadManagerProvider);
  }

  @Override
  public void a(RatingFragment instance) {
    // Rejects null before any provider is called, so nothing is fetched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.globalNavigator = apiProvider.c();
    instance.routerRegistry = settingsProvider.c();
    instance.repository = repositoryProvider.c();
    instance.pictureUtils = configProvider.c();
    instance.loggingHelper = loggingHelperProvider.c();
    instance.downloadManager = downloadManagerProvider.c();
  }
}
