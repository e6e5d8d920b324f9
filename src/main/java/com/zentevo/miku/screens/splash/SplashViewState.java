package com.zentevo.miku.screens.splash;

import com.zentevo.miku.screens.splash.SplashContract.SplashView;

/**
 * Each method builds a command and hands it to a before reaching the attached views in b.
 */
public class SplashViewState extends com.b.a.b.a_2<SplashView> implements SplashView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        a.a(command);

        // With no attached view the method returns early, so the second call on a is skipped for
        // this command.
        if (b == null || b.isEmpty()) return;

        for (SplashView view : b)
            view.navigateToLogin();

        a.b(command);
    }

    public class NavigateToLoginCommand
        extends com.b.a.b.b_2<SplashView> {

        NavigateToLoginCommand() {
            // Both navigation commands pass the same class here; the error command passes a
            // different one.
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(SplashView view) {
            view.navigateToLogin();
        }
    }


    @Override
    public void navigateToTabs() {
        NavigateToTabsCommand command = new NavigateToTabsCommand();
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (SplashView view : b)
            view.navigateToTabs();

        a.b(command);
    }

    public class NavigateToTabsCommand
        extends com.b.a.b.b_2<SplashView> {

        NavigateToTabsCommand() {
            super("navigateToTabsScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(SplashView view) {
            view.navigateToTabs();
        }
    }

    @Override
    public void showError(int errorCode) {
        OnErrorCommand command = new OnErrorCommand(errorCode);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (SplashView view : b)
            view.showError(errorCode);

        a.b(command);
    }

    public class OnErrorCommand
        extends com.b.a.b.b_2<SplashView> {

        /**
         * Kept on the command so a later call of a on a view shows the same error.
         */
        public final int errorCode;

        OnErrorCommand(int errorCode) {
            super("onError", com.b.a.b.a.d_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(SplashView view) {
            view.showError(errorCode);
        }
    }

}
