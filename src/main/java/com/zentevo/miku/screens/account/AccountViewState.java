package com.zentevo.miku.screens.account;

import com.zentevo.miku.screens.account.AccountContract.AccountView;

/**
 * Each view call is first wrapped in a command and handed to a.a; the views in b are called only
 * when b is non-null and non-empty, and a.b follows them. With no views attached, the command
 * still goes to a.a, and its own a(view) repeats the same call on whatever view it is given.
 */
public class AccountViewState extends com.b.a.b.a_2<AccountView> implements AccountView {

    @Override
    public void showBalance(int balance) {
        ShowBalanceCommand command = new ShowBalanceCommand(balance);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (AccountView view : b) {
                view.showBalance(balance);
            }
            a.b(command);
        }
    }

    /**
     * Carries the balance as received, already divided by ten by the presenter.
     */
    public class ShowBalanceCommand extends com.b.a.b.b_2<AccountView> {
        public final int balance;

        ShowBalanceCommand(int balance) {
            // Commands pass one of two classes: showBalance, showData and navigateToLogin use b_2,
            // while onDeeplinkUrl, showLogoutConfirmationDialog and showError use d_2.
            super("showBalance", com.b.a.b.a.b_2.class);
            this.balance = balance;
        }

        @Override
        public void a(AccountView view) {
            view.showBalance(balance);
        }
    }

    @Override
    public void showData(ReferralInfo referral) {
        ShowDataCommand command = new ShowDataCommand(referral);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (AccountView view : b) {
                view.showData(referral);
            }
            a.b(command);
        }
    }

    public class ShowDataCommand extends com.b.a.b.b_2<AccountView> {
        public final ReferralInfo referral;

        ShowDataCommand(ReferralInfo referral) {
            super("showData", com.b.a.b.a.b_2.class);
            this.referral = referral;
        }

        @Override
        public void a(AccountView view) {
            view.showData(referral);
        }
    }

    @Override
    public void onDeeplinkUrl(String url) {
        OnDeeplinkUrlCommand command = new OnDeeplinkUrlCommand(url);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (AccountView view : b) {
                view.onDeeplinkUrl(url);
            }
            a.b(command);
        }
    }

    public class OnDeeplinkUrlCommand extends com.b.a.b.b_2<AccountView> {
        public final String url;

        OnDeeplinkUrlCommand(String url) {
            super("onDeeplinkUrl", com.b.a.b.a.d_2.class);
            this.url = url;
        }

        @Override
        public void a(AccountView view) {
            view.onDeeplinkUrl(url);
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginScreenCommand command = new NavigateToLoginScreenCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (AccountView view : b) {
                view.navigateToLogin();
            }
            a.b(command);
        }
    }

    public class NavigateToLoginScreenCommand extends com.b.a.b.b_2<AccountView> {
        NavigateToLoginScreenCommand() {
            // The tag is navigateToLoginScreen, not the method name navigateToLogin.
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(AccountView view) {
            view.navigateToLogin();
        }
    }

    @Override
    public void showLogoutConfirmationDialog() {
        ShowLogoutConfirmationDialogCommand command = new ShowLogoutConfirmationDialogCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (AccountView view : b) {
                view.showLogoutConfirmationDialog();
            }
            a.b(command);
        }
    }

    public class ShowLogoutConfirmationDialogCommand extends com.b.a.b.b_2<AccountView> {
        ShowLogoutConfirmationDialogCommand() {
            super("showLogoutConfirmationDialog", com.b.a.b.a.d_2.class);
        }

        @Override
        public void a(AccountView view) {
            view.showLogoutConfirmationDialog();
        }
    }

    @Override
    public void showError(int textResId) {
        OnErrorCommand command = new OnErrorCommand(textResId);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (AccountView view : b) {
                view.showError(textResId);
            }
            a.b(command);
        }
    }

    public class OnErrorCommand extends com.b.a.b.b_2<AccountView> {
        public final int code;

        OnErrorCommand(int code) {
            // Tagged onError though it forwards to showError; code holds the string resource id.
            super("onError", com.b.a.b.a.d_2.class);
            this.code = code;
        }

        @Override
        public void a(AccountView view) {
            view.showError(code);
        }
    }
}
