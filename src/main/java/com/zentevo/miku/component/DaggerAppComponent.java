/*
 * Builds the application's object graph once, then fills the dependencies of activities, fragments
 * and the push receiver on request. Builder collects the modules, and build() checks the required
 * AppModule and supplies defaults for the other two. The private constructor then calls
 * initialize(), which creates every provider and members injector in dependency order and stores
 * them in fields. Providers wrapped with DoubleCheck.provider compute their value on the first
 * get() and return that same object afterwards. Singletons such as the navigator, Gson and
 * DataRepository are therefore shared by every object injected through one component instance.
 * Each inject overload only hands its argument to the matching stored injector.
 */
package com.zentevo.miku.component;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.zentevo.miku.error.ErrorMessageResolverFactory;
import com.zentevo.miku.utils.PictureUtilsFactory;
import com.zentevo.miku.utils.PictureUtils;
import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.common.view.NavigationBarHelperFactory;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.data.storage.RetrofitProvider;
import com.zentevo.miku.data.storage.RetrofitServiceProviderFactory;
import com.zentevo.miku.data.storage.RetrofitStorage;
import com.zentevo.miku.data.storage.RetrofitStorageFactory;
import com.zentevo.miku.data.storage.ParseStorage;
import com.zentevo.miku.data.storage.ParseStorageFactory;
import com.zentevo.miku.data.storage.RetrofitServiceProvider;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.data.local.LocalDataStoreFactory;
import com.zentevo.miku.data.local.LocalImageStorage;
import com.zentevo.miku.data.local.LocalImageStorageFactory;
import com.zentevo.miku.data.local.room.RoomStorage;
import com.zentevo.miku.di.providers.AppModule;
import com.zentevo.miku.di.providers.RouterRegistryModule;
import com.zentevo.miku.di.providers.RouterRegistryProvider;
import com.zentevo.miku.di.providers.EventLoggerProvider;
import com.zentevo.miku.di.providers.ContextProvider;
import com.zentevo.miku.di.providers.DataRepositoryProvider;
import com.zentevo.miku.di.providers.DataSourceProvider;
import com.zentevo.miku.di.providers.DownloadManagerProvider;
import com.zentevo.miku.di.providers.GsonProvider;
import com.zentevo.miku.di.providers.NavigationModule;
import com.zentevo.miku.di.providers.NavigatorHolderProvider;
import com.zentevo.miku.di.providers.NotificationManagerProvider;
import com.zentevo.miku.di.providers.RouterProvider;
import com.zentevo.miku.di.providers.RoomStorageProvider;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.navigation.NavigatorFactory;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.push.CustomPushReceiverInjector;
import com.zentevo.miku.push.NotificationUtils;
import com.zentevo.miku.push.NotificationUtilsFactory;
import com.zentevo.miku.push.CustomPushReceiver;
import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.account.AccountFragmentMembersInjector;
import com.zentevo.miku.screens.base.BaseActivity;
import com.zentevo.miku.screens.base.BaseActivityMembersInjector;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.screens.base.BaseFragmentMembersInjector;
import com.zentevo.miku.screens.tabs.TabContainerFragmentMembersInjector;
import com.zentevo.miku.screens.tabs.TabContainerFragment;
import com.zentevo.miku.screens.contact.SupportFragment;
import com.zentevo.miku.screens.contact.SupportMembersInjector;
import com.zentevo.miku.screens.faq.FaqFragment;
import com.zentevo.miku.screens.faq.FaqFragment_MembersInjector;
import com.zentevo.miku.screens.feedback.FeedbackFragmentMembersInjector;
import com.zentevo.miku.screens.feedback.RatingFeedbackFragment;
import com.zentevo.miku.screens.jobs.JobsFragment;
import com.zentevo.miku.screens.jobs.JobsFragmentMembersInjector;
import com.zentevo.miku.screens.job.OrderDetailFragmentMembersInjector;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.login.LoginActivity_MembersInjector;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsFragmentMembersInjector;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsFragment;
import com.zentevo.miku.screens.photopreview.PhotoPreviewFragment;
import com.zentevo.miku.screens.photopreview.PhotoPreviewMembersInjector;
import com.zentevo.miku.screens.policy.PolicyFragment;
import com.zentevo.miku.screens.policy.PolicyFragmentMembersInjector;
import com.zentevo.miku.screens.products.ProductsFragment;
import com.zentevo.miku.screens.products.ProductsMembersInjector;
import com.zentevo.miku.screens.rating.RatingFragment;
import com.zentevo.miku.screens.rating.RatingMembersInjector;
import com.zentevo.miku.screens.results.ResultsFragment;
import com.zentevo.miku.screens.results.ResultsFragment_MembersInjector;
import com.zentevo.miku.screens.retouch.RetouchFragment;
import com.zentevo.miku.screens.retouch.RetouchFragmentMembersInjector;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.screens.splash.SplashActivityMembersInjector;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.screens.tabs.TabsActivity_MembersInjector;
import com.zentevo.miku.screens.tutorial.TutorialActivity;
import com.zentevo.miku.screens.tutorial.TutorialMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached navigator passed to every activity and fragment injector built in initialize(), so all
   * injected screens of one component see the same Navigator.
   */
  private Provider<Navigator> navigatorProvider;

  private MembersInjector<BaseActivity> baseActivityInjector;

  /**
   * Not wrapped in DoubleCheck, so each get() goes straight to ContextProvider with the AppModule;
   * it feeds the local data store, image storage, Parse storage and notification helpers.
   */
  private Provider<Context> contextProvider;

  /**
   * One cached Gson, shared by the local data store, Parse storage and the repository.
   */
  private Provider<Gson> gsonProvider;

  private Provider<LocalDataStore> localDataStoreProvider;

  /**
   * Cached; used by image storage and by the retouch, retouch-details, rating and order-detail
   * injectors.
   */
  private Provider<PictureUtils> pictureUtilsProvider;

  /**
   * Cached; used by image storage and by the rating injector.
   */
  private Provider<DownloadManager> downloadManagerProvider;

  private Provider<LocalImageStorage> localImageStorageProvider;

  private Provider<ParseStorage> parseStorageProvider;

  private Provider<RetrofitServiceProvider> retrofitServiceProvider;

  private Provider<RetrofitProvider> retrofitProvider;

  private Provider<RetrofitStorage> retrofitStorageProvider;

  private Provider<RoomStorage> roomStorageProvider;

  /**
   * Cached repository. Every screen injector takes it except those for BaseActivity,
   * TutorialActivity, BaseFragment and TabContainerFragment.
   */
  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<TutorialActivity> tutorialActivityInjector;

  /**
   * Cicerone router, cached; only the TabsActivity injector takes it, as it does
   * navigatorHolderProvider.
   */
  private Provider<ru.terrakok.cicerone.Router> routerProvider;

  private Provider<ru.terrakok.cicerone.NavigatorHolder> navigatorHolderProvider;

  private MembersInjector<TabsActivity> tabsActivityInjector;

  private MembersInjector<BaseFragment> baseFragmentInjector;

  private Provider<RouterRegistry> routerRegistryProvider;

  private MembersInjector<TabContainerFragment> tabContainerFragmentInjector;

  private MembersInjector<JobsFragment> jobsFragmentInjector;

  private MembersInjector<RetouchFragment> retouchFragmentInjector;

  private MembersInjector<AccountFragment> accountFragmentInjector;

  private MembersInjector<FaqFragment> faqFragmentInjector;

  private MembersInjector<SupportFragment> supportFragmentInjector;

  private MembersInjector<ProductsFragment> productsFragmentInjector;

  private MembersInjector<ResultsFragment> resultsFragmentInjector;

  private MembersInjector<PolicyFragment> policyFragmentInjector;

  private MembersInjector<RetouchDetailsFragment> retouchDetailsFragmentInjector;

  /**
   * Cached; only the retouch-details and rating injectors take it.
   */
  private Provider<EventLogger> eventLoggerProvider;

  private MembersInjector<RatingFragment> ratingFragmentInjector;

  private MembersInjector<RatingFeedbackFragment> ratingFeedbackFragmentInjector;

  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * Not cached here, so each get() goes through NotificationUtilsFactory; shared by the
   * order-detail and push-receiver injectors.
   */
  private Provider<NotificationUtils> notificationUtilsProvider;

  private MembersInjector<OrderDetailFragment> orderDetailFragmentInjector;

  private MembersInjector<PhotoPreviewFragment> photoPreviewFragmentInjector;

  private MembersInjector<CustomPushReceiver> customPushReceiverInjector;

  /**
   * Only build() calls this, after appModule has been checked and the two optional modules filled,
   * so initialize() can read all three builder fields. The assert only runs when Java assertions
   * are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way for outside code to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory captures the provider objects stored in the fields at the moment
   * it is called, so a dependency must be assigned before any line that passes it. Moving the
   * repositoryProvider assignment below splashActivityInjector, for example, would hand that
   * injector a null provider. Thus Gson and context come before the storages, the storages before
   * the repository, and the repository before the screen injectors.
   */
  private void initialize(final Builder builder) {
    // Assigned first because every activity and fragment injector below takes it.
    this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorFactory.create());
    // ErrorMessageResolverFactory.getInstance() is passed directly, not through a field; the
    // splash, login, tutorial and tabs injectors repeat the same call.
    this.baseActivityInjector =
        BaseActivityMembersInjector.create(navigatorProvider, ErrorMessageResolverFactory.getInstance());
    this.contextProvider = ContextProvider.create(builder.appModule);
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonProvider.create(builder.appModule));
    // Needs both context and Gson, so it comes after both.
    this.localDataStoreProvider =
        dagger.internal.DoubleCheck.provider(
            LocalDataStoreFactory.create(contextProvider, gsonProvider));
    this.pictureUtilsProvider = dagger.internal.DoubleCheck.provider(PictureUtilsFactory.getProvider());
    this.downloadManagerProvider =
        dagger.internal.DoubleCheck.provider(DownloadManagerProvider.create(builder.appModule));
    // Not cached; each get() goes through LocalImageStorageFactory. Its three dependencies are all
    // assigned above.
    this.localImageStorageProvider =
        LocalImageStorageFactory.create(contextProvider, pictureUtilsProvider, downloadManagerProvider);
    this.parseStorageProvider =
        dagger.internal.DoubleCheck.provider(ParseStorageFactory.create(gsonProvider, contextProvider));
    // Retrofit access is built in three steps: this cached service provider, then
    // DataSourceProvider combines it with the AppModule into a cached RetrofitProvider, then
    // RetrofitStorageFactory wraps that without caching.
    this.retrofitServiceProvider =
        dagger.internal.DoubleCheck.provider(RetrofitServiceProviderFactory.getInstance());
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(
            DataSourceProvider.create(builder.appModule, retrofitServiceProvider));
    this.retrofitStorageProvider =
        RetrofitStorageFactory.create(retrofitProvider);
    this.roomStorageProvider =
        dagger.internal.DoubleCheck.provider(RoomStorageProvider.create(builder.appModule));
    // Cached, so the storages and Gson handed in here are read when the repository is first
    // requested, and later requests get that same repository.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
      DataRepositoryProvider.create(
            builder.appModule,
            localDataStoreProvider,
            localImageStorageProvider,
            parseStorageProvider,
            retrofitStorageProvider,
            roomStorageProvider,
            gsonProvider));
    // The activity injectors start here. Each needs the navigator and error resolver; splash,
    // login and tabs also take the repository.
    this.splashActivityInjector =
        SplashActivityMembersInjector.create(
      navigatorProvider,
            ErrorMessageResolverFactory.getInstance(),
            repositoryProvider);
    // Login is the only injector given NavigationBarHelperFactory.create().
    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(
      navigatorProvider,
            ErrorMessageResolverFactory.getInstance(),
            repositoryProvider,
            NavigationBarHelperFactory.create());
    this.tutorialActivityInjector =
        TutorialMembersInjector.create(navigatorProvider, ErrorMessageResolverFactory.getInstance());
    // The router and the navigator holder both come from builder.navigationModule. build() replaces a
    // missing one with a new NavigationModule.
    this.routerProvider =
        dagger.internal.DoubleCheck.provider(RouterProvider.create(builder.navigationModule));
    this.navigatorHolderProvider =
        dagger.internal.DoubleCheck.provider(NavigatorHolderProvider.create(builder.navigationModule));

    // Because router and holder are both cached, every TabsActivity injected through this
    // component receives the same pair.
    this.tabsActivityInjector =
        TabsActivity_MembersInjector.create(
      navigatorProvider,
            ErrorMessageResolverFactory.getInstance(),
            routerProvider,
            repositoryProvider,
            navigatorHolderProvider
        );
    // Takes only the navigator. Fragments with their own overload get their wider set from their
    // own injector instead.
    this.baseFragmentInjector = BaseFragmentMembersInjector.create(navigatorProvider);
    // Built from builder.routerRegistryModule, a RouterRegistryModule. Every fragment injector after this line
    // except AccountFragment's takes routerRegistryProvider.
    this.routerRegistryProvider =
        dagger.internal.DoubleCheck.provider(RouterRegistryProvider.create(builder.routerRegistryModule));
    // TabContainerFragment is wired by TabContainerFragmentMembersInjector from the tabs package, not by
    // the BaseFragmentMembersInjector used for base.BaseFragment just above.
    this.tabContainerFragmentInjector =
        TabContainerFragmentMembersInjector.create(navigatorProvider, routerRegistryProvider);
    // From here each fragment injector takes the navigator, the router registry and the
    // repository, with extra providers added only where a fragment needs them.
    this.jobsFragmentInjector =
        JobsFragmentMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    this.retouchFragmentInjector =
        RetouchFragmentMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider,
            pictureUtilsProvider);
    // The AccountFragment injector receives only the navigator and the repository, with no router
    // registry.
    this.accountFragmentInjector =
        AccountFragmentMembersInjector.create(
      navigatorProvider,
            repositoryProvider);
    this.faqFragmentInjector =
        FaqFragment_MembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    this.supportFragmentInjector =
        SupportMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    this.productsFragmentInjector =
        ProductsMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    this.resultsFragmentInjector =
        ResultsFragment_MembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    this.policyFragmentInjector =
        PolicyFragmentMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    // Assigned here, just before the only two injectors that take it.
    this.eventLoggerProvider =
        dagger.internal.DoubleCheck.provider(EventLoggerProvider.create(builder.appModule));
    // The injector is created by RetouchDetailsFragmentMembersInjector and stored as the RetouchDetailsFragment
    // injector.
    this.retouchDetailsFragmentInjector =
        RetouchDetailsFragmentMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider,
            pictureUtilsProvider,
            eventLoggerProvider);
    // Takes six providers, the widest set here, and is the only fragment injector that also gets
    // the download manager.
    this.ratingFragmentInjector =
        RatingMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider,
            pictureUtilsProvider,
            eventLoggerProvider,
            downloadManagerProvider);
    this.ratingFeedbackFragmentInjector =
        FeedbackFragmentMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    // notificationUtilsProvider below needs this and contextProvider.
    this.notificationManagerProvider =
        dagger.internal.DoubleCheck.provider(NotificationManagerProvider.create(builder.appModule));
    // Both of its inputs are assigned by this point; the order-detail and push-receiver injectors
    // below need it.
    this.notificationUtilsProvider =
        NotificationUtilsFactory.create(contextProvider, notificationManagerProvider);
    this.orderDetailFragmentInjector =
        OrderDetailFragmentMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider,
            notificationUtilsProvider,
            pictureUtilsProvider);
    this.photoPreviewFragmentInjector =
        PhotoPreviewMembersInjector.create(
      navigatorProvider,
            routerRegistryProvider,
            repositoryProvider);
    // The push receiver needs no navigator or repository, only the notification helpers.
    this.customPushReceiverInjector =
        CustomPushReceiverInjector.create(notificationUtilsProvider);
  }

  /**
   * Each inject overload forwards to an injector made once in initialize(). No providers are
   * created per call, so cached values persist across screens for the life of the component.
   */
  @Override
  public void inject(CustomPushReceiver customPushReceiver) {
    customPushReceiverInjector.injectMembers(customPushReceiver);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    accountFragmentInjector.injectMembers(accountFragment);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityInjector.injectMembers(baseActivity);
  }

  /**
   * Chosen for calls whose static type is BaseFragment; it fills only what
   * BaseFragmentMembersInjector sets, from the navigator alone.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    orderDetailFragmentInjector.injectMembers(orderDetailFragment);
  }

  @Override
  public void inject(TabContainerFragment tabContainerFragment) {
    tabContainerFragmentInjector.injectMembers(tabContainerFragment);
  }

  @Override
  public void inject(FaqFragment faqFragment) {
    faqFragmentInjector.injectMembers(faqFragment);
  }

  @Override
  public void inject(PhotoPreviewFragment photoPreviewFragment) {
    photoPreviewFragmentInjector.injectMembers(photoPreviewFragment);
  }

  @Override
  public void inject(PolicyFragment policyFragment) {
    policyFragmentInjector.injectMembers(policyFragment);
  }

  @Override
  public void inject(ProductsFragment productsFragment) {
    productsFragmentInjector.injectMembers(productsFragment);
  }

  @Override
  public void inject(JobsFragment jobsFragment) {
    jobsFragmentInjector.injectMembers(jobsFragment);
  }

  @Override
  public void inject(RatingFragment ratingFragment) {
    ratingFragmentInjector.injectMembers(ratingFragment);
  }

  @Override
  public void inject(RatingFeedbackFragment ratingFeedbackFragment) {
    ratingFeedbackFragmentInjector.injectMembers(ratingFeedbackFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ResultsFragment resultsFragment) {
    resultsFragmentInjector.injectMembers(resultsFragment);
  }

  @Override
  public void inject(RetouchFragment retouchFragment) {
    retouchFragmentInjector.injectMembers(retouchFragment);
  }

  @Override
  public void inject(RetouchDetailsFragment retouchDetailsFragment) {
    retouchDetailsFragmentInjector.injectMembers(retouchDetailsFragment);
  }

  @Override
  public void inject(SupportFragment supportFragment) {
    supportFragmentInjector.injectMembers(supportFragment);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(TabsActivity tabsActivity) {
    tabsActivityInjector.injectMembers(tabsActivity);
  }

  @Override
  public void inject(TutorialActivity tutorialActivity) {
    tutorialActivityInjector.injectMembers(tutorialActivity);
  }

  /**
   * appModule is required. navigationModule and routerRegistryModule are optional and get defaults in
   * build().
   */
  public static final class Builder {
    /**
     * Required; build() throws if this is still null.
     */
    private AppModule appModule;

    /**
     * Optional; when absent, build() stores a new NavigationModule here and keeps it for later
     * builds.
     */
    private NavigationModule navigationModule;

    private RouterRegistryModule routerRegistryModule;

    private Builder() {}

    /**
     * Filling defaults changes this builder, so a second build() reuses the same module objects.
     * Each call still creates a new DaggerAppComponent whose DoubleCheck caches are its own, so
     * every component computes its own navigator, Gson and repository on first use.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message names AppModule by its canonical class name followed by " must be set".
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (routerRegistryModule == null) {
        this.routerRegistryModule = new RouterRegistryModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null right here, rather than
     * leaving the problem for build(). The method returns this so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Without it, build() supplies a new RouterRegistryModule, which feeds
     * routerRegistryProvider.
     */
    public Builder routerRegistryModule(RouterRegistryModule routerRegistryModule) {
      this.routerRegistryModule = Preconditions.checkNotNull(routerRegistryModule);
      return this;
    }

    /**
     * The same null check applies. The module given here replaces the default that build() would
     * create and supplies both the router and the navigator holder.
     */
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
