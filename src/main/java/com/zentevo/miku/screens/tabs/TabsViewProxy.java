/*
 * Sits between the presenter and the real tab views as the Moxy view state. Each TabsView method
 * wraps its arguments in a ViewCommand, records it in mViewCommands through beforeApply, forwards
 * the call to every attached view, and then calls afterApply. The strategy class each command
 * carries decides whether it stays queued for replay when a view attaches later. When no view is
 * attached, the method returns right after beforeApply, so only the queue keeps the call.
 */
package com.zentevo.miku.screens.tabs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zentevo.miku.screens.tabs.TabsContract.TabsView;

public class TabsViewProxy extends MvpViewState< TabsContract.TabsView > implements TabsContract.TabsView {
    /**
     * {@link TabsContract.TabsView#selectBottomMenuItem(int)}
     */
    @Override
    public void selectBottomMenuItem(int scene) {
        HighlightTabCommand command = new HighlightTabCommand(scene);
        // beforeApply must run before the attached-views check. Otherwise a call made while no
        // view is attached would not be queued at all, and the view would never see it after
        // reattaching.
        mViewCommands.beforeApply(command);

        // The early return also skips afterApply, which is called only after at least one view has
        // received the call.
        if (mViews == null || mViews.isEmpty()) return;
        for (TabsView _v : mViews) _v.selectBottomMenuItem(scene);
        mViewCommands.afterApply(command);
    }

    /**
     * {@link TabsContract.TabsView#setBalance(int)}
     */
    @Override
    public void setBalance(int balance) {
        // With AddToEndStrategy each balance update is appended to the queue. For example, three
        // setBalance calls (10, 20, 30) made while detached replay as three setBalance calls in
        // that order when a view attaches, with 30 applied last.
        ShowBalanceCommand command = new ShowBalanceCommand(balance);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsView _v : mViews) _v.setBalance(balance);
        mViewCommands.afterApply(command);
    }

    /**
     * {@link TabsContract.TabsView#consumePurchase(String)}
     */
    @Override
    public void consumePurchase(String purchaseRef) {
        // consumePurchase uses SkipStrategy, so the call reaches only views attached at this
        // moment. If none are attached, the consume request is dropped rather than queued.
        ConsumeProductCommand command = new ConsumeProductCommand(purchaseRef);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsContract.TabsView _v : mViews) _v.consumePurchase(purchaseRef);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseAccepted() {
        PurchaseAcceptedCommand command = new PurchaseAcceptedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsContract.TabsView _v : mViews) _v.showPurchaseAccepted();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showSubscriptionAccepted() {
        SubscriptionAcceptedCommand command = new SubscriptionAcceptedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsContract.TabsView _v : mViews) _v.showSubscriptionAccepted();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorMessage) {
        ErrorCommand command = new ErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsView _v : mViews) _v.showError(errorMessage);
        mViewCommands.afterApply(command);
    }

    /**
     * {@link TabsContract.TabsView#replaceTabScreen(String, String)}
     */
    @Override
    public void replaceTabScreen(String screenKey, String topScreenKey) {
        // The presenter's retouch branch passes "RETOUCH_SCREEN" for both arguments, and they are
        // kept in that order as screen and tabName.
        ReplaceTabsCommand command = new ReplaceTabsCommand(screenKey, topScreenKey);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsView _v : mViews) _v.replaceTabScreen(screenKey, topScreenKey);
        mViewCommands.afterApply(command);
    }

    /**
     * {@link TabsContract.TabsView#navigateToLogin()}
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (TabsContract.TabsView _v : mViews) _v.navigateToLogin();
        mViewCommands.afterApply(command);
    }

    /**
     * Each command stores its arguments in final fields, and apply replays the same TabsView
     * method with them. The strategy stored through ViewCommand decides how long the command stays
     * queued.
     */
    public class HighlightTabCommand extends ViewCommand<TabsView> {
        public final int dest;

        HighlightTabCommand(int dest) {
            // The tag string and the class are handed to ViewCommand. Every command here passes
            // AddToEndStrategy, except ConsumeProductCommand and ErrorCommand, which pass SkipStrategy.
            super("highlightTab", AddToEndStrategy.class);
            this.dest = dest;
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.selectBottomMenuItem(dest);
        }
    }

    public class ShowBalanceCommand extends ViewCommand<TabsView> {
        public final int balance;

        /**
         * The constructor argument is stored unchanged as balance, which apply passes back to
         * setBalance.
         */
        ShowBalanceCommand(int topUpAmount) {
            super("showBalance", AddToEndStrategy.class);
            this.balance = topUpAmount;
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.setBalance(balance);
        }
    }

    public class ReplaceTabsCommand extends ViewCommand<TabsView> {
        public final String screen;
        public final String tabName;

        ReplaceTabsCommand(String screen, String tabName) {
            super("replaceTabsScreen", AddToEndStrategy.class);
            this.screen = screen;
            this.tabName = tabName;
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.replaceTabScreen(screen, tabName);
        }
    }

    public class ConsumeProductCommand extends ViewCommand<TabsView> {
        public final String productSku;

        ConsumeProductCommand(String productSku) {
            super("consumeProduct", SkipStrategy.class);
            this.productSku = productSku;
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.consumePurchase(productSku);
        }
    }

    public class PurchaseAcceptedCommand extends ViewCommand<TabsView> {
        PurchaseAcceptedCommand() {
            super("onPurchaseAccepted", AddToEndStrategy.class);
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.showPurchaseAccepted();
        }
    }

    public class SubscriptionAcceptedCommand extends ViewCommand<TabsView> {
        SubscriptionAcceptedCommand() {
            super("onSubscriptionAccepted", AddToEndStrategy.class);
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.showSubscriptionAccepted();
        }
    }

    public class ErrorCommand extends ViewCommand<TabsView> {
        public final int errorCode;

        ErrorCommand(int errorCode) {
            // Like ConsumeProductCommand, errors use SkipStrategy: an error raised while no view
            // is attached is never shown later.
            super("onError", SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.showError(errorCode);
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<TabsView> {
        NavigateToLoginCommand() {
            // Queued with AddToEndStrategy, so a login navigation requested while detached is
            // replayed to the next view that attaches.
            super("navigateToLoginScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(TabsView mvpView) {
            mvpView.navigateToLogin();
        }
    }
}
