/*
 * Moxy view state for the FAQ screen: it forwards each FaqView call to the attached views and
 * records it as a command so the library's strategy decides what is replayed. Each view method has
 * a matching ViewCommand subclass whose apply calls that same method with the stored arguments.
 */
package com.zentevo.miku.screens.faq;

import com.zentevo.miku.model.FaqItem;

import java.util.List;

/**
 * Each view method wraps its arguments in a command and passes it to mViewCommands.beforeApply, then calls every view in
 * mViews directly, and only then passes the same command to mViewCommands.afterApply.
 */
public class FaqViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<FaqContract.FaqView> implements FaqContract.FaqView {

    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FaqContract.FaqView> {

        NavigateToLoginCommand() {
            // AddToEndStrategy appends the command to the queue, so it is replayed to views
            // attached later.
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(FaqContract.FaqView view) {
            view.navigateToLogin();
        }
    }

    public class ErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FaqContract.FaqView> {
        public final int errorCode;

        ErrorCommand(int errorCode) {
            // SkipStrategy keeps no copy, so an error reaches only views attached at the time and
            // is not replayed.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(FaqContract.FaqView view) {
            view.showError(errorCode);
        }
    }

    @Override
    public void navigateToLogin() {

        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        mViewCommands.beforeApply(navigateToLoginCommand);

        // With mViews null or empty the method returns right after mViewCommands.beforeApply, so mViewCommands.afterApply is reached only after at
        // least one view was called.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(navigateToLoginCommand);
    }

    @Override
    public void showError(int errorCode) {

        ErrorCommand errorCommand = new ErrorCommand(errorCode);
        mViewCommands.beforeApply(errorCommand);

        // With no views the error command is built and passed to beforeApply, but no view receives
        // it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : mViews) {
            view.showError(errorCode);
        }

        mViewCommands.afterApply(errorCommand);
    }

    public class ShowFaqsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FaqContract.FaqView> {
        public final List<FaqItem> faqs;

        ShowFaqsCommand(List<FaqItem> faqs) {
            super("showFaqs", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Stores the list reference, not a copy, so a replay shows whatever the list holds at
            // replay time.
            this.faqs = faqs;
        }

        @Override
        public void apply(FaqContract.FaqView view) {
            view.showFaqs(faqs);
        }
    }

    @Override
    public void showFaqs(List<FaqItem> faqs) {

        ShowFaqsCommand showFaqsCommand = new ShowFaqsCommand(faqs);
        mViewCommands.beforeApply(showFaqsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : mViews) {
            view.showFaqs(faqs);
        }

        mViewCommands.afterApply(showFaqsCommand);
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FaqContract.FaqView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            // Every show and hide call is appended, so a later view replays the whole sequence of
            // progress changes in order.
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FaqContract.FaqView view) {
            view.showProgress(show);
        }
    }

    @Override
    public void showProgress(boolean show) {

        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(showProgressCommand);
    }

}
