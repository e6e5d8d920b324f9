/*
 * Lets the MVP library create and attach the presenter of a TabsActivity. Its single LOCAL
 * binding, tagged "presenter", builds the presenter through the activity's createPresenter and
 * stores it in the activity's presenter field.
 */
package com.zentevo.miku.screens.tabs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TabsPresenterBinder extends PresenterBinder<TabsActivity> {
   @Override
   public List<PresenterField<TabsActivity>> getPresenterFields() {
      List<PresenterField<TabsActivity>> bindings = new ArrayList<>();
      bindings.add(new TabsPresenterBinder.PresenterBinding());
      return bindings;
   }

   public class PresenterBinding extends PresenterField<TabsActivity> {
      public PresenterBinding() {
         super("presenter", PresenterType.LOCAL, null, TabsPresenter.class);
      }

      @Override
      public MvpPresenter<?> providePresenter(TabsActivity target) {
         return target.createPresenter();
      }

      @Override
      public void bind(TabsActivity target, MvpPresenter provided) {
         // Throws ClassCastException unless the provided presenter is a TabsPresenter.
         target.presenter = (TabsPresenter)provided;
      }
   }
}
