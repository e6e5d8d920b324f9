package com.zentevo.miku.screens.login;

import com.zentevo.miku.screens.login.LoginContract.View2;

/**
 * Each call is wrapped in a command and passed to this.a.a first. Only when this.b holds at least
 * one view is the call forwarded to every view and then passed to this.a.b. With no views it goes
 * no further here.
 */
public class LoginViewCommands extends com.arellomobile.mvp.viewstate.MvpViewState<View2> implements View2 {
    @Override
    public void navigateToLogin() {
        NavigateToLoginScreenCommand navigateToLoginScreenCommand = new NavigateToLoginScreenCommand();
        this.mViewCommands.beforeApply(navigateToLoginScreenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.navigateToLogin();
            }
            this.mViewCommands.afterApply(navigateToLoginScreenCommand);
        }
    }

    @Override
    public void setReferralCode(String str) {
        SetReferralCodeCommand setReferralCodeCommand = new SetReferralCodeCommand(str);
        this.mViewCommands.beforeApply(setReferralCodeCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.setReferralCode(str);
            }
            this.mViewCommands.afterApply(setReferralCodeCommand);
        }
    }

    @Override
    public void showInput(boolean z) {
        ShowInputCommand showInputCommand = new ShowInputCommand(z);
        this.mViewCommands.beforeApply(showInputCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.showInput(z);
            }
            this.mViewCommands.afterApply(showInputCommand);
        }
    }

    @Override
    public void enableRefCodeInput(boolean z) {
        EnableRefCodeInputCommand enableRefCodeInputCommand = new EnableRefCodeInputCommand(z);
        this.mViewCommands.beforeApply(enableRefCodeInputCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.enableRefCodeInput(z);
            }
            this.mViewCommands.afterApply(enableRefCodeInputCommand);
        }
    }

    @Override
    public void showError(int i) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(i);
        this.mViewCommands.beforeApply(onErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.showError(i);
            }
            this.mViewCommands.afterApply(onErrorCommand);
        }
    }

    @Override
    public void onReferralCodeOk() {
        OnReferralCodeOkCommand onReferralCodeOkCommand = new OnReferralCodeOkCommand();
        this.mViewCommands.beforeApply(onReferralCodeOkCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.onReferralCodeOk();
            }
            this.mViewCommands.afterApply(onReferralCodeOkCommand);
        }
    }

    @Override
    public void navigateToTutorialScreen() {
        NavigateToTutorialScreenCommand navigateToTutorialScreenCommand = new NavigateToTutorialScreenCommand();
        this.mViewCommands.beforeApply(navigateToTutorialScreenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (View2 view : this.mViews) {
                view.navigateToTutorialScreen();
            }
            this.mViewCommands.afterApply(navigateToTutorialScreenCommand);
        }
    }

    /**
     * The tag is navigateToLoginScreen, not the method name.
     */
    public class NavigateToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        NavigateToLoginScreenCommand() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(View2 view) {
            view.navigateToLogin();
        }
    }

    /**
     * Keeps the code so a(view) can apply the same value again.
     */
    public class SetReferralCodeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        public final String referralCode;

        SetReferralCodeCommand(String str) {
            super("setReferralCode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.referralCode = str;
        }

        @Override
        public void apply(View2 view) {
            view.setReferralCode(this.referralCode);
        }
    }

    /**
     * Holds the flag so a(view) can apply the same visibility again.
     */
    public class ShowInputCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        public final boolean visible;

        ShowInputCommand(boolean z) {
            super("showInput", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(View2 view) {
            view.showInput(this.visible);
        }
    }

    public class EnableRefCodeInputCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        public final boolean enabled;

        EnableRefCodeInputCommand(boolean z) {
            super("enableRefCodeInput", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = z;
        }

        @Override
        public void apply(View2 view) {
            view.enableRefCodeInput(this.enabled);
        }
    }

    /**
     * The tag is onError although it calls showError. It is also the only command registered with
     * SkipStrategy instead of AddToEndStrategy.
     */
    public class OnErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        public final int code;

        OnErrorCommand(int i) {
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.code = i;
        }

        @Override
        public void apply(View2 view) {
            view.showError(this.code);
        }
    }

    public class OnReferralCodeOkCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        OnReferralCodeOkCommand() {
            super("onReferralCodeOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(View2 view) {
            view.onReferralCodeOk();
        }
    }

    public class NavigateToTutorialScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<View2> {
        NavigateToTutorialScreenCommand() {
            super("navigateToTutorialScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(View2 view) {
            view.navigateToTutorialScreen();
        }
    }
}
