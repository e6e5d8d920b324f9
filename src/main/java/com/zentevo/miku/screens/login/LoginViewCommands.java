package com.zentevo.miku.screens.login;

import com.zentevo.miku.screens.login.LoginContract.View2;

/**
 * Each call is wrapped in a command and passed to this.a.a first. Only when this.b holds at least
 * one view is the call forwarded to every view and then passed to this.a.b. With no views it goes
 * no further here.
 */
public class LoginViewCommands extends com.b.a.b.a_2<View2> implements View2 {
    @Override
    public void navigateToLogin() {
        NavigateToLoginScreenCommand navigateToLoginScreenCommand = new NavigateToLoginScreenCommand();
        this.a.a(navigateToLoginScreenCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.navigateToLogin();
            }
            this.a.b(navigateToLoginScreenCommand);
        }
    }

    @Override
    public void setReferralCode(String str) {
        SetReferralCodeCommand setReferralCodeCommand = new SetReferralCodeCommand(str);
        this.a.a(setReferralCodeCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.setReferralCode(str);
            }
            this.a.b(setReferralCodeCommand);
        }
    }

    @Override
    public void showInput(boolean z) {
        ShowInputCommand showInputCommand = new ShowInputCommand(z);
        this.a.a(showInputCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.showInput(z);
            }
            this.a.b(showInputCommand);
        }
    }

    @Override
    public void enableRefCodeInput(boolean z) {
        EnableRefCodeInputCommand enableRefCodeInputCommand = new EnableRefCodeInputCommand(z);
        this.a.a(enableRefCodeInputCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.enableRefCodeInput(z);
            }
            this.a.b(enableRefCodeInputCommand);
        }
    }

    @Override
    public void showError(int i) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(i);
        this.a.a(onErrorCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.showError(i);
            }
            this.a.b(onErrorCommand);
        }
    }

    @Override
    public void onReferralCodeOk() {
        OnReferralCodeOkCommand onReferralCodeOkCommand = new OnReferralCodeOkCommand();
        this.a.a(onReferralCodeOkCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.onReferralCodeOk();
            }
            this.a.b(onReferralCodeOkCommand);
        }
    }

    @Override
    public void navigateToTutorialScreen() {
        NavigateToTutorialScreenCommand navigateToTutorialScreenCommand = new NavigateToTutorialScreenCommand();
        this.a.a(navigateToTutorialScreenCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (View2 view : this.b) {
                view.navigateToTutorialScreen();
            }
            this.a.b(navigateToTutorialScreenCommand);
        }
    }

    /**
     * The tag is navigateToLoginScreen, not the method name.
     */
    public class NavigateToLoginScreenCommand extends com.b.a.b.b_2<View2> {
        NavigateToLoginScreenCommand() {
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(View2 view) {
            view.navigateToLogin();
        }
    }

    /**
     * Keeps the code so a(view) can apply the same value again.
     */
    public class SetReferralCodeCommand extends com.b.a.b.b_2<View2> {
        public final String referralCode;

        SetReferralCodeCommand(String str) {
            super("setReferralCode", com.b.a.b.a.b_2.class);
            this.referralCode = str;
        }

        @Override
        public void a(View2 view) {
            view.setReferralCode(this.referralCode);
        }
    }

    /**
     * Holds the flag so a(view) can apply the same visibility again.
     */
    public class ShowInputCommand extends com.b.a.b.b_2<View2> {
        public final boolean visible;

        ShowInputCommand(boolean z) {
            super("showInput", com.b.a.b.a.b_2.class);
            this.visible = z;
        }

        @Override
        public void a(View2 view) {
            view.showInput(this.visible);
        }
    }

    public class EnableRefCodeInputCommand extends com.b.a.b.b_2<View2> {
        public final boolean enabled;

        EnableRefCodeInputCommand(boolean z) {
            super("enableRefCodeInput", com.b.a.b.a.b_2.class);
            this.enabled = z;
        }

        @Override
        public void a(View2 view) {
            view.enableRefCodeInput(this.enabled);
        }
    }

    /**
     * The tag is onError although it calls showError. It is also the only command registered with
     * com.b.a.b.a.d_2 instead of b_2.
     */
    public class OnErrorCommand extends com.b.a.b.b_2<View2> {
        public final int code;

        OnErrorCommand(int i) {
            super("onError", com.b.a.b.a.d_2.class);
            this.code = i;
        }

        @Override
        public void a(View2 view) {
            view.showError(this.code);
        }
    }

    public class OnReferralCodeOkCommand extends com.b.a.b.b_2<View2> {
        OnReferralCodeOkCommand() {
            super("onReferralCodeOk", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(View2 view) {
            view.onReferralCodeOk();
        }
    }

    public class NavigateToTutorialScreenCommand extends com.b.a.b.b_2<View2> {
        NavigateToTutorialScreenCommand() {
            super("navigateToTutorialScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(View2 view) {
            view.navigateToTutorialScreen();
        }
    }
}
