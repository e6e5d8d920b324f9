/*
 * Sits between the presenter and the attached FeedbackView instances under Moxy. Each view call
 * becomes an event recorded in mViewCommands, and the event keeps the call's arguments so apply
 * can repeat the call on a view that attaches later. Events with AddToEndStrategy stay queued in
 * call order. The error event uses SkipStrategy and is not kept, so an error raised while no view
 * is attached is lost.
 */
package com.zentevo.miku.screens.feedback;

import com.zentevo.miku.model.FeedbackOption;

import java.util.List;

/**
 * Presenter-side proxy for FeedbackView. Each method wraps its arguments in an event, passes it to mViewCommands.beforeApply,
 * calls the same method on every view in mViews, then passes it to mViewCommands.afterApply.
 */
public class FeedbackViewState extends com.arellomobile.mvp.viewstate.MvpViewState<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackView {


    /**
     * Event built by showError. Its apply(view) replays showError with the stored code.
     */
    public class ErrorEvent extends com.arellomobile.mvp.viewstate.ViewCommand<FeedbackContract.FeedbackView> {
        public final int errorCode;

        ErrorEvent(int errorCode) {
            // Passes the event name string and a strategy class to the superclass. ErrorEvent is
            // the only event here that uses SkipStrategy instead of AddToEndStrategy.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);

            this.errorCode = errorCode;
        }

        @Override
        public void apply(FeedbackContract.FeedbackView view) {
            view.showError(errorCode);
        }
    }

    /**
     * Holds no fields, since navigateToLogin takes no arguments.
     */
    public class NavigateToLoginEvent extends com.arellomobile.mvp.viewstate.ViewCommand<FeedbackContract.FeedbackView> {
        NavigateToLoginEvent() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(FeedbackContract.FeedbackView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Each showProgress call adds one of these. Replay runs them in order, so a later view ends
     * with the last visibility passed.
     */
    public class ProgressEvent extends com.arellomobile.mvp.viewstate.ViewCommand<FeedbackContract.FeedbackView> {
        public final boolean visible;

        ProgressEvent(boolean visible) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.visible = visible;
        }

        @Override
        public void apply(FeedbackContract.FeedbackView view) {
            view.showProgress(visible);
        }
    }

    /**
     * Each load adds another list to the queue. Replay shows the lists in turn and ends with the
     * newest.
     */
    public class FeedbackOptionsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<FeedbackContract.FeedbackView> {
        /**
         * Holds the list reference passed to showFeedbackOptions. Replay shows that same list
         * object, including later changes made to its items, such as their selection flags.
         */
        public final List<FeedbackOption> options;

        FeedbackOptionsEvent(List<FeedbackOption> options) {
            super("onFeedbackOptions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.options = options;
        }

        @Override
        public void apply(FeedbackContract.FeedbackView view) {
            view.showFeedbackOptions(options);
        }
    }

    /**
     * Each failed submit adds another of these to the queue, so replay repeats the error once per
     * failure.
     */
    public class NotFilledDetailsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<FeedbackContract.FeedbackView> {
        /**
         * Carries the number passed to showRequiredOptionsError; FeedbackPresenter passes 15
         * there.
         */
        public final int optionCount;

        NotFilledDetailsEvent(int optionCount) {
            // The tag differs from the method name, but replay still goes through apply, which
            // calls showRequiredOptionsError.
            super("onNotFilledFeedbackDetails", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.optionCount = optionCount;
        }

        @Override
        public void apply(FeedbackContract.FeedbackView view) {
            view.showRequiredOptionsError(optionCount);
        }
    }


    @Override
    public void showRequiredOptionsError(int requiredOptionsSize) {
        NotFilledDetailsEvent event = new NotFilledDetailsEvent(requiredOptionsSize);

        mViewCommands.beforeApply(event);

        // With mViews null or empty the method returns after beforeApply, so afterApply is reached only after the
        // views have been called.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // The loop runs in mViews' iteration order and calls each attached view with the same value.
        for (FeedbackContract.FeedbackView view : mViews) {
            view.showRequiredOptionsError(requiredOptionsSize);
        }

        mViewCommands.afterApply(event);
    }

    @Override
    public void showFeedbackOptions(List<FeedbackOption> items) {
        FeedbackOptionsEvent event = new FeedbackOptionsEvent(items);

        // beforeApply queues the options even when no view is attached, so a view that attaches
        // after loading still receives them.
        mViewCommands.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedbackContract.FeedbackView view : mViews) {
            view.showFeedbackOptions(items);
        }

        mViewCommands.afterApply(event);
    }

    @Override
    public void showProgress(boolean visible) {
        ProgressEvent event = new ProgressEvent(visible);

        mViewCommands.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedbackContract.FeedbackView view : mViews) {
            view.showProgress(visible);
        }

        mViewCommands.afterApply(event);
    }

    @Override
    public void navigateToLogin() {
        // Queued like the display events, so a view that attaches later is sent to login again
        // during replay.
        NavigateToLoginEvent event = new NavigateToLoginEvent();

        mViewCommands.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedbackContract.FeedbackView view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(event);
    }

    @Override
    public void showError(int errorCode) {
        ErrorEvent event = new ErrorEvent(errorCode);

        mViewCommands.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every view attached right now shows the error, and the error is delivered only this
        // once.
        for (FeedbackContract.FeedbackView view : mViews) {
            view.showError(errorCode);
        }

        mViewCommands.afterApply(event);
    }
}
