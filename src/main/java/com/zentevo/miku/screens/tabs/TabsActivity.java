/*
 * Hosts three tab containers (progress, retouch, account) in one fragment container, swaps between
 * them, and connects the tab bar, the app's billing and a balance broadcast to a TabsPresenter.
 * Button clicks and billing callbacks go to the presenter. The presenter drives the screen through
 * the TabsView methods and through the injected router, whose commands reach the lazily built
 * local navigator only between onResumeFragments and onPause. Tab switching works by attaching one
 * pre-added fragment and detaching the other two, so each tab keeps its fragment instance.
 * onCreate must run injection, then setupTabs, then tab clicks, then billing, in that order.
 */
package com.zentevo.miku.screens.tabs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.screens.base.BaseActivity;
import com.zentevo.miku.screens.base.BottomNavigationHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves three roles: a RouterOwner through getRouter, a BottomNavigationHolder through the show
 * and hide methods for the bottom menu, and the TabsView that TabsPresenter calls back into.
 */
public final class TabsActivity extends BaseActivity implements RouterOwner, BottomNavigationHolder, TabsContract.TabsView {

   public TabsActivity() {
      this.tag = "TabsActivity";
      // Any local broadcast matching the filter registered in onStart makes the presenter reload
      // the balance; the intent's contents are never read.
      this.balanceReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            TabsActivity.this.getPresenter().refreshBalance();
         }
      };
      // Passing mask 1 forces alreadyInThisScene to false for every click. Clicks on views with
      // any other id do nothing.
      this.tabClickListener = (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            switch(v.getId()) {
            case R.id.btn_account:
               TabsContract.TabSelectionListener.TabSelectionDefaults.onAccountTabSelected(TabsActivity.this.getPresenter(), false, 1, null);
               break;
            case R.id.btn_in_progress:
               TabsContract.TabSelectionListener.TabSelectionDefaults.onProgressTabSelected(TabsActivity.this.getPresenter(), false, 1, null);
               break;
            case R.id.btn_retouch:
               TabsContract.TabSelectionListener.TabSelectionDefaults.onRetouchTabSelected(TabsActivity.this.getPresenter(), false, 1, null);
               break;
            default:
               break;
            }

         }
      });
      // Builds the navigator on the first getLocalNavigator call, so every later resume registers
      // the same instance.
      Function0<Navigator> navigatorFactory = new Function0<Navigator>() {
         @Override
         public Navigator invoke() {
            return this.createNavigator();
         }

         public final Navigator createNavigator() {
            return (Navigator)(new Navigator() {
               @Override
               public final void applyCommand(Command command) {
                  // Example: the first press at t=10000 ms shows the hint and stores 10000. A
                  // second press at 11200 gives 11500 > 11200, so the activity finishes. A second
                  // press at 12000 would only show the hint again. Because lastBackPressTime
                  // starts at 0, the first press never finishes the activity.
                  if (command instanceof Back) {
                     // A second back press within 1.5 seconds closes the screen
                     if (TabsActivity.this.lastBackPressTime + 1500L > System.currentTimeMillis()) {
                        TabsActivity.this.finish();
                     } else {
                        TabsActivity.this.showMessage(R.string.message_press_again_to_exit);
                     }

                     // The timestamp is refreshed on every press, including the one that finishes,
                     // so each hint starts a new 1500 ms window.
                     TabsActivity.this.lastBackPressTime = System.currentTimeMillis();
                  } else if (command instanceof SystemMessage) {
                     TabsActivity activity = TabsActivity.this;
                     String message = ((SystemMessage)command).getMessage();
                     Intrinsics.checkExpressionValueIsNotNull(message, "command.message");
                     activity.showToast(message);
                  } else if (command instanceof Replace) {
                     TabsActivity.this.showScreenByKey(((Replace)command).getScreenKey());
                  }

               }
            });
         }
      };
      this.localNavigatorLazy = LazyKt.lazy(navigatorFactory);
   }

   /**
    * Reports a one-time product purchase to the presenter's onProductPurchased. The purchase token
    * is taken from the nullable chain details → purchaseInfo → purchaseData → purchaseToken.
    */
   private final void restorePurchase(String productId, TransactionDetails purchase) {
      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      String purchaseToken;
      if(purchase != null) {
         PurchaseInfo purchaseInfo = purchase.purchaseInfo;
         if(purchaseInfo != null) {
            PurchaseData purchaseData = purchaseInfo.purchaseData;
            if(purchaseData != null) {
               purchaseToken = purchaseData.purchaseToken;
               if(purchaseToken != null) {
                  String token = purchaseToken;
                  tabsPresenter.onProductPurchased(productId, token);
                  return;
               }
            }
         }
      }

      // If any link in the chain is null, the presenter is still called, with an empty token.
      purchaseToken = "";
      tabsPresenter.onProductPurchased(productId, purchaseToken);
   }

   /**
    * Same token extraction as restorePurchase, but the result goes to purchaseSubscription. Both
    * the subscription listing and auto-renewing purchases end up here.
    */
   private final void purchaseProduct(String productId, TransactionDetails purchase) {
      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      String purchaseToken;
      if(purchase != null) {
         PurchaseInfo purchaseInfo = purchase.purchaseInfo;
         if(purchaseInfo != null) {
            PurchaseData purchaseData = purchaseInfo.purchaseData;
            if(purchaseData != null) {
               purchaseToken = purchaseData.purchaseToken;
               if(purchaseToken != null) {
                  String token = purchaseToken;
                  tabsPresenter.purchaseSubscription(productId, token);
                  return;
               }
            }
         }
      }

      purchaseToken = "";
      tabsPresenter.purchaseSubscription(productId, purchaseToken);
   }

   /**
    * Shows one tab by detaching the other two and attaching the target in a single transaction.
    * Detached fragments stay in the manager, so their state survives a switch.
    */
   private final void showScreenByKey(String screenKey) {
      Log.d(this.tag, "replaceScreenByKey: " + screenKey);
      if(screenKey != null) {
         // Keys must match exactly. A null or unknown key is only logged.
         switch(screenKey) {
         case "PROGRESS_SCREEN":
            this.getFragmentManager().beginTransaction().detach((Fragment)this.retouchTab).detach((Fragment)this.accountTab).attach((Fragment)this.progressTab).commit();
            break;
         case "ACCOUNT_SCREEN":
            this.getFragmentManager().beginTransaction().detach((Fragment)this.progressTab).detach((Fragment)this.retouchTab).attach((Fragment)this.accountTab).commit();
            break;
         case "RETOUCH_SCREEN":
            this.getFragmentManager().beginTransaction().detach((Fragment)this.progressTab).detach((Fragment)this.accountTab).attach((Fragment)this.retouchTab).commit();
            break;
         default:
            break;
         }
      }

   }

   /**
    * When the billing service is unavailable, billingClient stays null. Every later billing use
    * then skips its work: consume, restore, activity results and release.
    */
   private final void setupBilling() {
      if(!BillingProcessor.isIabServiceAvailable((Context)this)) {
         this.showMessage(R.string.error_message_billing_not_available);
      } else {
         // The processor gets null for its two string arguments. All purchase results come back
         // through this handler.
         this.billingClient = new BillingProcessor((Context)this, null, null, (BillingProcessor.IBillingHandler)(new BillingProcessor.IBillingHandler() {
            @Override
            public void onPurchaseHistoryRestored() {
               Log.d(TabsActivity.this.tag, "onPurchaseHistoryRestored");
               TabsActivity.this.restorePreviousPurchases();
            }

            @Override
            public void onBillingError(int errorCode, Throwable cause) {
               // 1 and 7 are the user-cancelled and already-owned responses
               if(errorCode != 1 && errorCode != 7) {
                  TabsActivity.this.showMessage(R.string.error_message_billing);
                  Log.e(TabsActivity.this.tag, "onBillingError: " + Integer.toString(errorCode));
               }

            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
               Intrinsics.checkParameterIsNotNull(productId, "productId");
               // Purchases marked autoRenewing go down the subscription path. Everything else,
               // including null details, is reported as a one-time product.
               if(details != null) {
                  PurchaseInfo purchaseInfo = details.purchaseInfo;
                  if(purchaseInfo != null) {
                     PurchaseData purchaseData = purchaseInfo.purchaseData;
                     if(purchaseData != null && purchaseData.autoRenewing) {
                        TabsActivity.this.purchaseProduct(productId, details);
                        return;
                     }
                  }
               }

               TabsActivity.this.restorePurchase(productId, details);
            }

            @Override
            public void onBillingInitialized() {
               // The flag is set here, but no code in this class reads it.
               TabsActivity.this.billingInitialized = true;
               BillingProcessor billing = TabsActivity.this.getBillingClient();
               Boolean restored;
               if(billing != null) {
                  // The load result is only logged. Restoration below runs whether it was true,
                  // false or null.
                  restored = Boolean.valueOf(billing.loadOwnedPurchasesFromGoogle());
               } else {
                  restored = null;
               }

               Log.d(TabsActivity.this.tag, "onBillingInitialized restored=" + restored);
               // Both this callback and onPurchaseHistoryRestored run restorePreviousPurchases, so
               // the presenter may receive the same SKU more than once.
               TabsActivity.this.restorePreviousPurchases();
            }
         }));
      }

   }

   /**
    * Replays every owned purchase the billing client knows about to the presenter. Owned products
    * go through restorePurchase and owned subscriptions through purchaseProduct.
    */
   private final void restorePreviousPurchases() {
      Log.d("TabsActivity", "handlePreviousPurchases: ");
      if(this.billingClient != null) {
         BillingProcessor billing = this.billingClient;
         if(billing == null) {
            Intrinsics.throwNpe();
         }

         // Each product's details are fetched per SKU. A missing details object still produces a
         // call, with an empty token.
         for(String sku : billing.listOwnedProducts()) {
            Log.d("LoginActivity", "Owned Managed Product: " + sku);
            Intrinsics.checkExpressionValueIsNotNull(sku, "sku");
            TransactionDetails details = this.billingClient != null ? this.billingClient.getPurchaseTransactionDetails(sku) : null;
            this.restorePurchase(sku, details);
         }

         billing = this.billingClient;
         if(billing == null) {
            Intrinsics.throwNpe();
         }

         // Subscriptions take the subscription path regardless of their autoRenewing flag, unlike
         // live purchase callbacks.
         for(String sku : billing.listOwnedSubscriptions()) {
            Log.d("LoginActivity", "Owned Subscription: " + sku);
            Intrinsics.checkExpressionValueIsNotNull(sku, "sku");
            TransactionDetails details = this.billingClient != null ? this.billingClient.getSubscriptionTransactionDetails(sku) : null;
            this.purchaseProduct(sku, details);
         }
      }

   }

   /**
    * Attaches the shared listener to the three tab buttons, skipping any that are missing from the
    * layout. It then selects the progress tab as the initial screen.
    */
   private final void setupTabClicks() {
      ConstraintLayout button = (ConstraintLayout)this.getCachedView(ViewIds.Id.btn_in_progress);
      if(button != null) {
         button.setOnClickListener(this.tabClickListener);
      }

      button = (ConstraintLayout)this.getCachedView(ViewIds.Id.btn_retouch);
      if(button != null) {
         button.setOnClickListener(this.tabClickListener);
      }

      button = (ConstraintLayout)this.getCachedView(ViewIds.Id.btn_account);
      if(button != null) {
         button.setOnClickListener(this.tabClickListener);
      }

      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      // Relies on setupTabs having run first, so the tab fragment fields are set before a tab
      // selection can lead to showScreenByKey.
      TabsContract.TabSelectionListener.TabSelectionDefaults.onProgressTabSelected(tabsPresenter, false, 1, null);
   }

   /**
    * Ensures each of the three tab containers exists exactly once in the fragment manager, keyed
    * by its tag. All of them start detached.
    */
   private final void setupTabs() {
      FragmentManager fm = this.getFragmentManager();
      Log.d(this.tag, "setupTabs: ");
      // After a recreation, the manager already holds the tagged fragments, so they are reused
      // instead of being added a second time.
      this.progressTab = (TabContainerFragment)fm.findFragmentByTag("progress");
      if(this.progressTab == null) {
         this.progressTab = TabContainerFragment.Companion.newInstance("progress");
         // Add and detach happen in one transaction, so a new tab never appears until
         // showScreenByKey attaches it. Commits allow state loss, so setup does not throw if state
         // was already saved.
         fm.beginTransaction().add(R.id.fl_fragment_container, (Fragment)this.progressTab, "progress").detach((Fragment)this.progressTab).commitAllowingStateLoss();
      }

      this.retouchTab = (TabContainerFragment)fm.findFragmentByTag("retouch");
      if(this.retouchTab == null) {
         this.retouchTab = TabContainerFragment.Companion.newInstance("retouch");
         fm.beginTransaction().add(R.id.fl_fragment_container, (Fragment)this.retouchTab, "retouch").detach((Fragment)this.retouchTab).commitAllowingStateLoss();
      }

      this.accountTab = (TabContainerFragment)fm.findFragmentByTag("account");
      if(this.accountTab == null) {
         this.accountTab = TabContainerFragment.Companion.newInstance("account");
         fm.beginTransaction().add(R.id.fl_fragment_container, (Fragment)this.accountTab, "account").detach((Fragment)this.accountTab).commitAllowingStateLoss();
      }

   }

   /**
    * Triggers the lazy factory on the first call and returns the same navigator afterwards.
    */
   private final Navigator getLocalNavigator() {
      Lazy lazy = this.localNavigatorLazy;
      return (Navigator)lazy.getValue();
   }

   /**
    * Forwards a screen change to the router of the named tab's container. Tabs whose fragment or
    * router is still null are skipped.
    */
   @Override
   public void replaceTabScreen(String tabName, String screenToReplace) {
      Intrinsics.checkParameterIsNotNull(tabName, "tabName");
      Intrinsics.checkParameterIsNotNull(screenToReplace, "screenToReplace");
      TabContainerFragment tab;
      switch(tabName) {
      case "PROGRESS_SCREEN":
         tab = this.progressTab;
         if(tab != null) {
            Router router = tab.getRouter();
            if(router != null) {
               router.replaceScreen(screenToReplace);
            }
         }
         break;
      case "ACCOUNT_SCREEN":
         tab = this.accountTab;
         if(tab != null) {
            Router router = tab.getRouter();
            if(router != null) {
               router.replaceScreen(screenToReplace);
            }
         }
         break;
      case "RETOUCH_SCREEN":
         tab = this.retouchTab;
         if(tab != null) {
            Router router = tab.getRouter();
            if(router != null) {
               // The retouch tab uses newRootScreen, which clears that tab's back stack. The other
               // two tabs only replace their top screen.
               router.newRootScreen(screenToReplace);
            }
         }
         break;
      // Any other tab name is ignored.
      default:
         break;
      }

   }

   @Override
   public void navigateToLogin() {
      this.getNavigator().toLogin((Activity)this);
   }

   @Override
   public void consumePurchase(String sku) {
      // Does nothing when billing is unavailable.
      Intrinsics.checkParameterIsNotNull(sku, "sku");
      BillingProcessor billing = this.billingClient;
      if(billing != null) {
         billing.consumePurchase(sku);
      }

   }

   /**
    * Unlike tab clicks, which always pass false, these three methods forward the caller's
    * alreadyInThisScene flag unchanged.
    */
   @Override
   public void selectProgressTab(boolean alreadyInThisScene) {
      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      tabsPresenter.onProgressTabSelected(alreadyInThisScene);
   }

   @Override
   public void selectRetouchTab(boolean alreadyInThisScene) {
      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      tabsPresenter.onRetouchTabSelected(alreadyInThisScene);
   }

   @Override
   public void selectAccountTab(boolean alreadyInThisScene) {
      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      tabsPresenter.onAccountTabSelected(alreadyInThisScene);
   }

   @Override
   public void hideBottomNavigation() {
      // GONE removes the menu from the layout, so the container can use the freed space.
      LinearLayout bottomMenu = (LinearLayout)this.getCachedView(ViewIds.Id.ll_bottom_menu);
      if(bottomMenu != null) {
         bottomMenu.setVisibility(View.GONE);
      }

   }

   /**
    * Memoises findViewById by id for the life of the activity. A null lookup is stored, but it
    * reads back as null, so it is searched again on the next call.
    */
   @Override
   public View getCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void showError(int errorCode) {
      this.showErrorMessage(errorCode);
   }

   @Override
   public void selectBottomMenuItem(int position) {
      // Marks exactly one child of the bottom menu as selected and clears the rest.
      LinearLayout bottomMenu = (LinearLayout)this.getCachedView(ViewIds.Id.ll_bottom_menu);
      if(bottomMenu != null) {
         int childCount = bottomMenu.getChildCount();
         // With childCount 0, the range 0..-1 is empty and nothing changes.
         Iterable<Integer> indices = new IntRange(0, childCount - 1);
         List<Pair<View, Integer>> children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
         Iterator<Integer> iterator = indices.iterator();

         while(iterator.hasNext()) {
            int index = ((IntIterator)iterator).nextInt();
            LinearLayout menu = (LinearLayout)this.getCachedView(ViewIds.Id.ll_bottom_menu);
            children.add(TuplesKt.to(menu != null ? menu.getChildAt(index) : null, index));
         }

         for(Pair<View, Integer> child : children) {
            View view = child.component1();
            int childIndex = ((Number)child.component2()).intValue();
            if(view != null) {
               // Example: with three children and position 1, child 0 → false, child 1 → true,
               // child 2 → false. A position outside 0..childCount-1 deselects every child.
               view.setSelected(childIndex == position);
            }
         }
      }

   }

   @Override
   public void setBalance(int balance) {
      // Shows the raw integer with no formatting.
      TextView balanceView = (TextView)this.getCachedView(ViewIds.Id.tv_balance);
      if(balanceView != null) {
         balanceView.setText((CharSequence)String.valueOf(balance));
      }

   }

   /**
    * Returns the activity-level router filled in by the member injector. It throws if that
    * injection has not happened yet.
    */
   @Override
   public Router getRouter() {
      Router router = this.localRouter;
      if(router == null) {
         Intrinsics.throwUninitializedPropertyAccessException("localRouter");
      }

      return router;
   }

   /**
    * Installs the navigator after fragments resume. Paired with removeNavigator in onPause, this
    * limits when router commands are applied by this activity.
    */
   @Override
   protected void onResumeFragments() {
      super.onResumeFragments();
      NavigatorHolder holder = this.navigationHolder;
      if(holder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("navigationHolder");
      }

      holder.setNavigator(this.getLocalNavigator());
   }

   public final TabsPresenter getPresenter() {
      TabsPresenter tabsPresenter = this.presenter;
      if(tabsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      return tabsPresenter;
   }

   public final BillingProcessor getBillingClient() {
      return this.billingClient;
   }

   /**
    * Needs localRouter and repository, which the member injector fills. Calling it before
    * injection throws an uninitialized-property exception.
    */
   public final TabsPresenter createPresenter() {
      Router router = this.localRouter;
      if(router == null) {
         Intrinsics.throwUninitializedPropertyAccessException("localRouter");
      }

      DataRepository dataRepository = this.repository;
      if(dataRepository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("repository");
      }

      return new TabsPresenter(router, dataRepository);
   }

   /**
    * The billing processor sees results first. Results it reports as handled stop here, and the
    * rest go to the base class.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      BillingProcessor billing = this.billingClient;
      if(billing != null && !billing.handleActivityResult(requestCode, resultCode, data)) {
         super.onActivityResult(requestCode, resultCode, data);
      }

   }

   /**
    * When no fragment in the container consumes the press, router.exit sends a Back command to the
    * local navigator, which applies the double-press rule.
    */
   @Override
   public void onBackPressed() {
      FragmentManager fragmentManager = this.getFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "fragmentManager");
      // Back presses go to the fragment shown in the container first, else to the activity's router
      if (!TabsFragmentsKt.hasBackHandlingFragment(fragmentManager, R.id.fl_fragment_container)) this.getRouter().exit();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate, so the injected fields are already set when the base
      // class starts.
      App.holder.getAppComponent().inject(this);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_base);
      // Order matters: fragments first, then clicks that select a tab, then billing, whose
      // callbacks call the presenter.
      this.setupTabs();
      this.setupTabClicks();
      this.setupBilling();
   }

   @Override
   protected void onDestroy() {
      // Releases the billing processor before the activity is torn down.
      BillingProcessor billing = this.billingClient;
      if(billing != null) {
         billing.release();
      }

      super.onDestroy();
   }

   @Override
   protected void onPause() {
      // Unregisters the navigator before pausing, so the activity does not act on router commands
      // while paused.
      NavigatorHolder holder = this.navigationHolder;
      if(holder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("navigationHolder");
      }

      holder.removeNavigator();
      super.onPause();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Registration in onStart is paired with unregistration in onStop, so balance refreshes only
      // occur while the activity is visible.
      LocalBroadcastManager.getInstance((Context)this).registerReceiver(this.balanceReceiver, new IntentFilter("com.zentevo.miku.BALANCE_INVALID"));
   }

   @Override
   protected void onStop() {
      super.onStop();
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((Context)this);
      Intrinsics.checkExpressionValueIsNotNull(broadcastManager, "LocalBroadcastManager.getInstance(this)");
      // Goes through a helper rather than calling unregisterReceiver directly.
      AndroidUtilsKt.unregisterLocalSafely(broadcastManager, this.balanceReceiver);
   }

   @Override
   public void showPurchaseAccepted() {
      this.showMessage(R.string.message_purchase_has_been_accepted);
   }

   @Override
   public void showSubscriptionAccepted() {
      this.showMessage(R.string.message_subscription_has_been_accepted);
   }

   @Override
   public void showBottomNavigation() {
      LinearLayout bottomMenu = (LinearLayout)this.getCachedView(ViewIds.Id.ll_bottom_menu);
      if(bottomMenu != null) {
         bottomMenu.setVisibility(View.VISIBLE);
      }

   }

   static {
      // Property metadata for the lazily created local navigator
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabsActivity.class), "localNavigator", "getLocalNavigator()Lru/terrakok/cicerone/Navigator;"))};
      localNavigatorProperties = properties;
      Companion = new TabsActivity.Companion((DefaultConstructorMarker)null);
   }

   /**
    * Created on the first getCachedView call. Maps view ids to looked-up views.
    */
   private HashMap viewCache;

   /**
    * The next three fields are public so the member injector can assign them. They are null until
    * injection runs.
    */
   public NavigatorHolder navigationHolder;

   public Router localRouter;

   public DataRepository repository;

   /**
    * Holds the factory built in the constructor. The navigator is created on the first read.
    */
   private final Lazy localNavigatorLazy;

   /**
    * Null whenever the billing service was unavailable at onCreate.
    */
   private BillingProcessor billingClient;
   private boolean billingInitialized;

   /**
    * Not set by the member injector. Every use goes through a null check that throws if it is
    * still unset.
    */
   public TabsPresenter presenter;

   /**
    * The three tab containers. They are found or created in setupTabs and switched between in
    * showScreenByKey.
    */
   private TabContainerFragment progressTab;
   private TabContainerFragment retouchTab;
   private TabContainerFragment accountTab;
   /**
    * Millis of the last Back command. It starts at 0.
    */
   private long lastBackPressTime;
   private final String tag;
   private final BroadcastReceiver balanceReceiver;
   private final View.OnClickListener tabClickListener;
   private static final KProperty[] localNavigatorProperties;
   public static final TabsActivity.Companion Companion;

   public static final class Companion {
      /**
       * Builds an explicit intent for this activity, with no extras.
       */
      public final Intent createIntent(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         return new Intent(context, TabsActivity.class);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
