/*
 * Sits between the presenter and the attached SupportView instances under Moxy. Each view method
 * records a command in mViewCommands and forwards the call to every attached view. Views that
 * attach later get the recorded commands replayed through each command's apply. A command carries
 * a tag string and a strategy class: AddToEndStrategy keeps it queued in call order, while
 * SkipStrategy on the error command keeps it out of the queue.
 */
package com.zentevo.miku.screens.contact;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Each method wraps its call in an action, hands it to mViewCommands.beforeApply, repeats the call on every view in mViews,
 * then hands the same action to mViewCommands.afterApply. The action classes replay the call on a single view.
 */
public class SupportViewState extends MvpViewState<SupportContract.SupportView> implements SupportContract.SupportView {


    /**
     * SupportPresenter disables input before each send and enables it again after a failure, so
     * each attempt can add commands here.
     */
    @Override
    public void setInputEnabled(boolean enabled) {

            // beforeApply runs even when no view is attached, so the command is recorded for
            // replay while the screen is detached.
            EnableInputAction action = new EnableInputAction(enabled);
            mViewCommands.beforeApply(action);

                // With mViews null or empty this returns before mViewCommands.afterApply(action), so that step runs only
                // after at least one view was called.
                if (mViews == null || mViews.isEmpty()) {
                    return;
                }

                for (SupportContract.SupportView currentView : mViews) {

                    currentView.setInputEnabled(enabled);

                }

                mViewCommands.afterApply(action);

            }

    @Override
    public void navigateToLogin() {

            NavigateToLoginAction action = new NavigateToLoginAction();
            mViewCommands.beforeApply(action);

                // The navigation command is queued like the others, so a view that attaches later
                // runs it again during replay.
                if (mViews == null || mViews.isEmpty()) {
                    return;
                }

                for (SupportContract.SupportView currentView : mViews) {

                    currentView.navigateToLogin();

                }

                mViewCommands.afterApply(action);

            }

    @Override
    public void onInvalidEmail() {

            // With AddToEndStrategy, every invalid-email call adds another command. A view that
            // attaches later gets the callback once for each earlier failure, and the same holds
            // for onInvalidMessage.
            InvalidEmailAction action = new InvalidEmailAction();
            mViewCommands.beforeApply(action);

                if (mViews == null || mViews.isEmpty()) {
                    return;
                }

                for (SupportContract.SupportView currentView : mViews) {

                    currentView.onInvalidEmail();

                }

                mViewCommands.afterApply(action);

            }

    @Override
    public void onInvalidMessage() {

            InvalidMessageAction action = new InvalidMessageAction();
            mViewCommands.beforeApply(action);

                if (mViews == null || mViews.isEmpty()) {
                    return;
                }

                for (SupportContract.SupportView currentView : mViews) {

                    currentView.onInvalidMessage();

                }

                mViewCommands.afterApply(action);

            }

    @Override
    public void showError(int errorCode) {

            // Because of SkipStrategy, an error raised while no view is attached is dropped and is
            // not shown when a view attaches.
            ErrorAction action = new ErrorAction(errorCode);
            mViewCommands.beforeApply(action);

                if (mViews == null || mViews.isEmpty()) {
                    return;
                }

                for (SupportContract.SupportView currentView : mViews) {

                currentView.showError(errorCode);

                }

                mViewCommands.afterApply(action);

            }

    /**
     * SupportPresenter calls this just before goBack, and the confirmation stays queued for any
     * view that attaches afterwards.
     */
    @Override
    public void showFeedbackSent() {

        FeedbackSentAction action = new FeedbackSentAction();
        mViewCommands.beforeApply(action);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SupportContract.SupportView currentView : mViews) {

            currentView.showFeedbackSent();

        }

        mViewCommands.afterApply(action);

    }

    /**
     * Stores the flag so apply replays setInputEnabled with the value captured at call time.
     * Replay runs queued commands in order, so the last flag wins.
     */
    public class EnableInputAction extends ViewCommand<SupportContract.SupportView> {

        public final boolean enabled;

        EnableInputAction(boolean enabled) {
            super("enableInput", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SupportContract.SupportView view) {
            view.setInputEnabled(enabled);
        }
    }

    public class InvalidEmailAction extends ViewCommand<SupportContract.SupportView> {

        InvalidEmailAction() {
            super("onInvalidEmail", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SupportContract.SupportView view) {
            view.onInvalidEmail();
        }
    }

    public class InvalidMessageAction extends ViewCommand<SupportContract.SupportView> {

        InvalidMessageAction() {
            super("onInvalidMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SupportContract.SupportView view) {
            view.onInvalidMessage();
        }
    }

    /**
     * The tag string differs from the method name, but replay goes through apply, which calls
     * navigateToLogin.
     */
    public class NavigateToLoginAction extends ViewCommand<SupportContract.SupportView> {

        NavigateToLoginAction() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SupportContract.SupportView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Still built even though SkipStrategy does not keep it, so beforeApply and afterApply always
     * receive a command object.
     */
    public class ErrorAction extends ViewCommand<SupportContract.SupportView> {

        /**
         * Kept so a replay shows the same code that was passed to showError.
         */
        public final int errorCode;

        ErrorAction(int errorCode) {
            // Unlike the other actions, this one passes SkipStrategy rather than AddToEndStrategy as its class argument.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(SupportContract.SupportView view) {
            view.showError(errorCode);
        }
    }

    public class FeedbackSentAction extends ViewCommand<SupportContract.SupportView> {

        FeedbackSentAction() {
            super("onFeedbackSent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SupportContract.SupportView view) {
            view.showFeedbackSent();
        }
    }
}
