package com.zentevo.miku.common.view;

/**
 * A single shared factory. c() and newInstance() build a new NavigationBarHelper on every call.
 */
public final class NavigationBarHelperFactory implements b.a.b_2 {
   private static final NavigationBarHelperFactory INSTANCE = new NavigationBarHelperFactory();

   public static b.a.b_2<NavigationBarHelper> create() {
      return INSTANCE;
   }

   public NavigationBarHelper newInstance() {
      return new NavigationBarHelper();
   }

   @Override
   public Object c() {
      return this.newInstance();
   }
}
