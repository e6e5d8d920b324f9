package com.zentevo.miku.common.view;

/**
 * A single shared factory. get() and newInstance() build a new NavigationBarHelper on every call.
 */
public final class NavigationBarHelperFactory implements dagger.internal.Factory {
   private static final NavigationBarHelperFactory INSTANCE = new NavigationBarHelperFactory();

   public static dagger.internal.Factory<NavigationBarHelper> create() {
      return INSTANCE;
   }

   public NavigationBarHelper newInstance() {
      return new NavigationBarHelper();
   }

   @Override
   public Object get() {
      return this.newInstance();
   }
}
