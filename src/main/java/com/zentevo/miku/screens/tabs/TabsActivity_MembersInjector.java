/*
 * Fills an activity's injectable fields from five providers. Each injectMembers call asks every
 * provider for a value and assigns the results to the navigator, error resolver, router,
 * repository and navigator holder fields. The constructor and create only store the providers;
 * nothing is resolved until injection.
 */
package com.zentevo.miku.screens.tabs;

import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.error.ErrorMessageResolver;
import com.zentevo.miku.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class TabsActivity_MembersInjector implements MembersInjector<TabsActivity> {
   private final Provider<Navigator> navigatorProvider;
   private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
   private final Provider<Router> routerProvider;
   private final Provider<DataRepository> repositoryProvider;
   private final Provider<NavigatorHolder> navigationHolderProvider;

   /**
    * The assert lines check for null providers only when Java assertions are enabled. Otherwise a
    * null provider fails later, inside injectMembers.
    */
   public TabsActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<Router> routerProvider, Provider<DataRepository> repositoryProvider, Provider<NavigatorHolder> navigationHolderProvider) {
      assert navigatorProvider != null;

      this.navigatorProvider = navigatorProvider;
      assert errorMessageResolverProvider != null;

      this.errorMessageResolverProvider = errorMessageResolverProvider;
      assert routerProvider != null;

      this.routerProvider = routerProvider;
      assert repositoryProvider != null;

      this.repositoryProvider = repositoryProvider;
      assert navigationHolderProvider != null;

      this.navigationHolderProvider = navigationHolderProvider;
   }

   /**
    * Static factory equivalent to the constructor, taking the same providers in the same order.
    */
   public static MembersInjector<TabsActivity> create(Provider<Navigator> navigatorProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<Router> routerProvider, Provider<DataRepository> repositoryProvider, Provider<NavigatorHolder> navigationHolderProvider) {
      return new TabsActivity_MembersInjector(navigatorProvider, errorMessageResolverProvider, routerProvider, repositoryProvider, navigationHolderProvider);
   }

   @Override
   public void injectMembers(TabsActivity instance) {
      // A null target is rejected with an explicit NullPointerException before any provider is
      // queried.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // get() runs once per field on every injection. Whether two activities share a value
         // depends on how each provider is scoped.
         instance.navigator = this.navigatorProvider.get();
         instance.errorMessageResolver = this.errorMessageResolverProvider.get();
         instance.localRouter = this.routerProvider.get();
         instance.repository = this.repositoryProvider.get();
         instance.navigationHolder = this.navigationHolderProvider.get();
      }
   }
}
