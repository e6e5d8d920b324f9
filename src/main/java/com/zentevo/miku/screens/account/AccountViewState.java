/*
 * Stands between AccountPresenter and its views, turning each AccountView call, including the
 * inherited navigateToLogin and showError, into a named command object that stores the call's
 * arguments. AccountViewStateFactory creates instances. Under Moxy's strategies, AddToEnd commands
 * are kept in the queue for replay to views attached later, while Skip commands are not kept, so a
 * share or logout dialog is not shown again after a reattach.
 */
package com.zentevo.miku.screens.account;

import com.zentevo.miku.screens.account.AccountContract.AccountView;

/**
 * Each view call is first wrapped in a command and handed to mViewCommands.beforeApply; the views in mViews are called only
 * when mViews is non-null and non-empty, and mViewCommands.afterApply follows them. With no views attached, the command
 * still goes to mViewCommands.beforeApply, and its own apply(view) repeats the same call on whatever view it is given.
 */
public class AccountViewState extends com.arellomobile.mvp.viewstate.MvpViewState<AccountView> implements AccountView {

    @Override
    public void showBalance(int balance) {
        // With a balance of 120 and two attached fragments, both get showBalance(120) after the
        // command goes to mViewCommands; with none attached, only mViewCommands sees it.
        ShowBalanceCommand command = new ShowBalanceCommand(balance);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (AccountView view : mViews) {
                view.showBalance(balance);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command class's public fields hold exactly the arguments its apply needs.
     */
    public class ShowBalanceCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AccountView> {
        /**
         * Kept so apply can replay the same value to a view attached later.
         */
        public final int balance;

        ShowBalanceCommand(int balance) {
            // Commands pass one of two classes: showBalance, showData and navigateToLogin use AddToEndStrategy,
            // while onDeeplinkUrl, showLogoutConfirmationDialog and showError use SkipStrategy.
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(AccountView view) {
            view.showBalance(balance);
        }
    }

    @Override
    public void showData(ReferralInfo referral) {
        // The same ReferralInfo reference is stored in the command, so a later replay shows the
        // same object.
        ShowDataCommand command = new ShowDataCommand(referral);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (AccountView view : mViews) {
                view.showData(referral);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AccountView> {
        public final ReferralInfo referral;

        ShowDataCommand(ReferralInfo referral) {
            super("showData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.referral = referral;
        }

        @Override
        public void apply(AccountView view) {
            view.showData(referral);
        }
    }

    @Override
    public void onDeeplinkUrl(String url) {
        OnDeeplinkUrlCommand command = new OnDeeplinkUrlCommand(url);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (AccountView view : mViews) {
                view.onDeeplinkUrl(url);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class OnDeeplinkUrlCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AccountView> {
        public final String url;

        OnDeeplinkUrlCommand(String url) {
            super("onDeeplinkUrl", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(AccountView view) {
            view.onDeeplinkUrl(url);
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginScreenCommand command = new NavigateToLoginScreenCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (AccountView view : mViews) {
                view.navigateToLogin();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class NavigateToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AccountView> {
        NavigateToLoginScreenCommand() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountView view) {
            view.navigateToLogin();
        }
    }

    @Override
    public void showLogoutConfirmationDialog() {
        ShowLogoutConfirmationDialogCommand command = new ShowLogoutConfirmationDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (AccountView view : mViews) {
                view.showLogoutConfirmationDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowLogoutConfirmationDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AccountView> {
        ShowLogoutConfirmationDialogCommand() {
            super("showLogoutConfirmationDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(AccountView view) {
            view.showLogoutConfirmationDialog();
        }
    }

    @Override
    public void showError(int textResId) {
        OnErrorCommand command = new OnErrorCommand(textResId);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (AccountView view : mViews) {
                view.showError(textResId);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class OnErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AccountView> {
        public final int code;

        OnErrorCommand(int code) {
            // Skip strategy, so an error raised with no view attached is never shown later.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(AccountView view) {
            view.showError(code);
        }
    }
}
