/*
 * Declares the tab screen's two contracts. TabSelectionListener receives tab selections, and
 * TabsView is what the presenter drives. TabSelectionDefaults lets callers that omit the flag
 * reach a listener with alreadyInThisScene forced to false, which is how the activity's tab clicks
 * and initial selection call the presenter.
 */
package com.zentevo.miku.screens.tabs;

import com.zentevo.miku.screens.base.BaseViewContract;

public interface TabsContract {
   /**
    * alreadyInThisScene is passed straight through to implementations. Nothing in this file gives
    * it a meaning.
    */
   public interface TabSelectionListener {
      void onProgressTabSelected(boolean alreadyInThisScene);

      void onRetouchTabSelected(boolean alreadyInThisScene);

      void onAccountTabSelected(boolean alreadyInThisScene);

      // Calls the listener with the argument set to false when bit 1 of the mask is set
      public static final class TabSelectionDefaults {
         /**
          * A non-null superCall always throws. Example: the activity passes (presenter, false, 1,
          * null); 1 & 1 is 1, so the listener gets false. With mask 0, the given flag passes
          * through unchanged.
          */
         public static void onProgressTabSelected(TabsContract.TabSelectionListener listener, boolean alreadyInThisScene, int defaultsMask, Object superCall) {
            if(superCall != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onProgressTabSelected");
            } else {
               if((defaultsMask & 1) != 0) {
                  alreadyInThisScene = false;
               }

               listener.onProgressTabSelected(alreadyInThisScene);
            }
         }

         /**
          * Same mask and superCall rules, routed to onRetouchTabSelected.
          */
         public static void onRetouchTabSelected(TabsContract.TabSelectionListener listener, boolean alreadyInThisScene, int defaultsMask, Object superCall) {
            if(superCall != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRetouchTabSelected");
            } else {
               if((defaultsMask & 1) != 0) {
                  alreadyInThisScene = false;
               }

               listener.onRetouchTabSelected(alreadyInThisScene);
            }
         }

         /**
          * Same mask and superCall rules, routed to onAccountTabSelected.
          */
         public static void onAccountTabSelected(TabsContract.TabSelectionListener listener, boolean alreadyInThisScene, int defaultsMask, Object superCall) {
            if(superCall != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAccountTabSelected");
            } else {
               if((defaultsMask & 1) != 0) {
                  alreadyInThisScene = false;
               }

               listener.onAccountTabSelected(alreadyInThisScene);
            }
         }
      }
   }

   /**
    * Adds the calls the presenter makes on the tab activity: menu highlight, balance text, per-tab
    * screen changes, consuming a purchase and purchase confirmations.
    */
   public interface TabsView extends BaseViewContract.BaseView {
      void selectBottomMenuItem(int position);

      void setBalance(int balance);

      /**
       * tabName is one of the screen keys the activity switches on. Other names are ignored by the
       * activity.
       */
      void replaceTabScreen(String tabName, String screenToReplace);

      void consumePurchase(String sku);

      void showPurchaseAccepted();

      void showSubscriptionAccepted();
   }
}
