/*
 * View state for the login screen. It implements LoginView so the presenter can call it like a
 * view, and it turns each call into a ViewCommand that stores the call's arguments. Each command's
 * apply(view) repeats the same call on a given view, so the recorded state can be applied to a
 * view again later. Every command is built with a tag and a strategy class.
 */
package com.zentevo.miku.screens.login;

import com.zentevo.miku.screens.login.LoginContract.LoginView;

/**
 * Each call is wrapped in a command and passed to mViewCommands.beforeApply first. Only when mViews holds at least
 * one view is the call forwarded to every view and then passed to mViewCommands.afterApply. With no views it goes
 * no further here.
 */
public class LoginViewCommands extends com.arellomobile.mvp.viewstate.MvpViewState<LoginView> implements LoginView {
    @Override
    public void navigateToLogin() {
        // Carries no arguments, so the command holds nothing beyond its tag and strategy.
        NavigateToLoginScreenCommand navigateToLoginScreenCommand = new NavigateToLoginScreenCommand();
        this.mViewCommands.beforeApply(navigateToLoginScreenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.navigateToLogin();
            }
            this.mViewCommands.afterApply(navigateToLoginScreenCommand);
        }
    }

    @Override
    public void setReferralCode(String referralCode) {
        // The code is stored as given; unlike LoginActivity.setReferralCode, nothing here rejects
        // null, so a null reaches the views' own checks.
        SetReferralCodeCommand setReferralCodeCommand = new SetReferralCodeCommand(referralCode);
        this.mViewCommands.beforeApply(setReferralCodeCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.setReferralCode(referralCode);
            }
            this.mViewCommands.afterApply(setReferralCodeCommand);
        }
    }

    @Override
    public void showInput(boolean visible) {
        // ShowInputCommand captures the flag, so a later apply repeats exactly this visibility
        // even if the presenter has changed it since.
        ShowInputCommand showInputCommand = new ShowInputCommand(visible);
        this.mViewCommands.beforeApply(showInputCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.showInput(visible);
            }
            this.mViewCommands.afterApply(showInputCommand);
        }
    }

    @Override
    public void enableRefCodeInput(boolean enabled) {
        // The presenter calls this with false after loading a stored code and with true after a
        // rejected code.
        EnableRefCodeInputCommand enableRefCodeInputCommand = new EnableRefCodeInputCommand(enabled);
        this.mViewCommands.beforeApply(enableRefCodeInputCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.enableRefCodeInput(enabled);
            }
            this.mViewCommands.afterApply(enableRefCodeInputCommand);
        }
    }

    @Override
    public void showError(int code) {
        // Forwards the code unchanged to each attached view, for example 52 after a rejected
        // referral code.
        OnErrorCommand onErrorCommand = new OnErrorCommand(code);
        this.mViewCommands.beforeApply(onErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.showError(code);
            }
            this.mViewCommands.afterApply(onErrorCommand);
        }
    }

    @Override
    public void onReferralCodeOk() {
        // Forwarding this to LoginActivity starts the Facebook sign-in, so each attached view
        // starts its own sign-in.
        OnReferralCodeOkCommand onReferralCodeOkCommand = new OnReferralCodeOkCommand();
        this.mViewCommands.beforeApply(onReferralCodeOkCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.onReferralCodeOk();
            }
            this.mViewCommands.afterApply(onReferralCodeOkCommand);
        }
    }

    @Override
    public void navigateToTutorialScreen() {
        // Reached from the presenter after setSessionActive completes.
        NavigateToTutorialScreenCommand navigateToTutorialScreenCommand = new NavigateToTutorialScreenCommand();
        this.mViewCommands.beforeApply(navigateToTutorialScreenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LoginView view : this.mViews) {
                view.navigateToTutorialScreen();
            }
            this.mViewCommands.afterApply(navigateToTutorialScreenCommand);
        }
    }

    public class NavigateToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        /**
         * The tag is "navigateToLoginScreen", which differs from the method name navigateToLogin.
         */
        NavigateToLoginScreenCommand() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Keeps the code so apply(view) can apply the same value again.
     */
    public class SetReferralCodeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        /**
         * Public and final, so the stored code cannot change after the command is built.
         */
        public final String referralCode;

        SetReferralCodeCommand(String referralCode) {
            super("setReferralCode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.referralCode = referralCode;
        }

        @Override
        public void apply(LoginView view) {
            view.setReferralCode(this.referralCode);
        }
    }

    /**
     * Holds the flag so apply(view) can apply the same visibility again.
     */
    public class ShowInputCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        public final boolean visible;

        ShowInputCommand(boolean visible) {
            super("showInput", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LoginView view) {
            view.showInput(this.visible);
        }
    }

    public class EnableRefCodeInputCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        /**
         * Stored for apply, like the flag in ShowInputCommand.
         */
        public final boolean enabled;

        EnableRefCodeInputCommand(boolean enabled) {
            super("enableRefCodeInput", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LoginView view) {
            view.enableRefCodeInput(this.enabled);
        }
    }

    /**
     * The tag is onError although it calls showError. It is also the only command registered with
     * SkipStrategy instead of AddToEndStrategy.
     */
    public class OnErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        /**
         * The error code that apply passes to showError.
         */
        public final int code;

        OnErrorCommand(int code) {
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(LoginView view) {
            view.showError(this.code);
        }
    }

    public class OnReferralCodeOkCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        /**
         * The tag matches the method name, and the command carries no state.
         */
        OnReferralCodeOkCommand() {
            super("onReferralCodeOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.onReferralCodeOk();
        }
    }

    public class NavigateToTutorialScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LoginView> {
        /**
         * The tag matches the method name, and no state is carried.
         */
        NavigateToTutorialScreenCommand() {
            super("navigateToTutorialScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.navigateToTutorialScreen();
        }
    }
}
