package com.zentevo.miku.screens.retouch;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.utils.PictureUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RetouchFragment. It fills four fields on a fragment that already
 * exists, and does so every time injectMembers is called.
 */
public final class RetouchFragmentMembersInjector implements MembersInjector<RetouchFragment> {
  private final Provider<Navigator> apiService;

  private final Provider<RouterRegistry> sessionStore;

  private final Provider<DataRepository> imageRepository;

  private final Provider<PictureUtils> appConfig;

  public RetouchFragmentMembersInjector(
      Provider<Navigator> apiService, 
      Provider<RouterRegistry> sessionStore, 
      Provider<DataRepository> imageRepository, 
      Provider<PictureUtils> appConfig) {  
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, inside injectMembers.
    assert apiService != null;
    this.apiService = apiService;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
    assert imageRepository != null;
    this.imageRepository = imageRepository;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  public static MembersInjector<RetouchFragment> create(
      Provider<Navigator> apiService, 
      Provider<RouterRegistry> sessionStore, 
      Provider<DataRepository> imageRepository, 
      Provider<PictureUtils> appConfig) {
      return new RetouchFragmentMembersInjector(
      apiService, sessionStore, imageRepository, appConfig);
  }

   @Override
   public void injectMembers(RetouchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call. Whether fragments share one instance depends on how the
    // provider is scoped.
    instance.globalNavigator = apiService.get();
    instance.routerRegistry = sessionStore.get();
    instance.repository = imageRepository.get();
    instance.pictureUtils = appConfig.get();
  }
}
