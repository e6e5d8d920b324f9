package com.zentevo.miku.screens.splash;

import com.zentevo.miku.screens.splash.SplashContract.SplashView;

/**
 * Each method builds a command and hands it to mViewCommands before reaching the attached views in mViews.
 */
public class SplashViewState extends com.arellomobile.mvp.viewstate.MvpViewState<SplashView> implements SplashView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);

        // With no attached view the method returns early, so the second call on mViewCommands is skipped for
        // this command.
        if (mViews == null || mViews.isEmpty()) return;

        for (SplashView view : mViews)
            view.navigateToLogin();

        mViewCommands.afterApply(command);
    }

    public class NavigateToLoginCommand
        extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {

        NavigateToLoginCommand() {
            // Both navigation commands pass the same class here; the error command passes a
            // different one.
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.navigateToLogin();
        }
    }


    @Override
    public void navigateToTabs() {
        NavigateToTabsCommand command = new NavigateToTabsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SplashView view : mViews)
            view.navigateToTabs();

        mViewCommands.afterApply(command);
    }

    public class NavigateToTabsCommand
        extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {

        NavigateToTabsCommand() {
            super("navigateToTabsScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.navigateToTabs();
        }
    }

    @Override
    public void showError(int errorCode) {
        OnErrorCommand command = new OnErrorCommand(errorCode);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SplashView view : mViews)
            view.showError(errorCode);

        mViewCommands.afterApply(command);
    }

    public class OnErrorCommand
        extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {

        /**
         * Kept on the command so a later call of apply on a view shows the same error.
         */
        public final int errorCode;

        OnErrorCommand(int errorCode) {
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(SplashView view) {
            view.showError(errorCode);
        }
    }

}
