package com.zentevo.miku.screens.contact;

import com.b.a.b.a_2;
import com.b.a.b.b_2;

/**
 * Each method wraps its call in an action, hands it to a.a, repeats the call on every view in b,
 * then hands the same action to a.b. The action classes replay the call on a single view.
 */
public class SupportPresenter extends a_2<SupportContract.View2> implements SupportContract.View2 {


    @Override
    public void setInputEnabled(boolean enabled) {

            EnableInputAction action = new EnableInputAction(enabled);
            a.a(action);

                // With b null or empty this returns before a.b(action), so that step runs only
                // after at least one view was called.
                if (b == null || b.isEmpty()) {
                    return;
                }

                for (SupportContract.View2 currentView : b) {

                    currentView.setInputEnabled(enabled);

                }

                a.b(action);

            }

    @Override
    public void navigateToLogin() {

            NavigateToLoginAction action = new NavigateToLoginAction();
            a.a(action);

                if (b == null || b.isEmpty()) {
                    return;
                }

                for (SupportContract.View2 currentView : b) {

                    currentView.navigateToLogin();

                }

                a.b(action);

            }

    @Override
    public void onSelectionCleared() {

            InvalidEmailAction action = new InvalidEmailAction();
            a.a(action);

                if (b == null || b.isEmpty()) {
                    return;
                }

                for (SupportContract.View2 currentView : b) {

                    currentView.onSelectionCleared();

                }

                a.b(action);

            }

    @Override
    public void onMessageSent() {

            InvalidMessageAction action = new InvalidMessageAction();
            a.a(action);

                if (b == null || b.isEmpty()) {
                    return;
                }

                for (SupportContract.View2 currentView : b) {

                    currentView.onMessageSent();

                }

                a.b(action);

            }

    @Override
    public void showError(int errorCode) {

            ErrorAction action = new ErrorAction(errorCode);
            a.a(action);

                if (b == null || b.isEmpty()) {
                    return;
                }

                for (SupportContract.View2 currentView : b) {

                currentView.showError(errorCode);

                }

                a.b(action);

            }

    @Override
    public void showFeedbackSent() {

        FeedbackSentAction action = new FeedbackSentAction();
        a.a(action);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (SupportContract.View2 currentView : b) {

            currentView.showFeedbackSent();

        }

        a.b(action);

    }

    public class EnableInputAction extends b_2<SupportContract.View2> {

        public final boolean enabled;

        EnableInputAction(boolean enabled) {
            super("enableInput", com.b.a.b.a.b_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(SupportContract.View2 view) {
            view.setInputEnabled(enabled);
        }
    }

    public class InvalidEmailAction extends b_2<SupportContract.View2> {

        InvalidEmailAction() {
            super("onInvalidEmail", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(SupportContract.View2 view) {
            view.onSelectionCleared();
        }
    }

    public class InvalidMessageAction extends b_2<SupportContract.View2> {

        InvalidMessageAction() {
            super("onInvalidMessage", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(SupportContract.View2 view) {
            view.onMessageSent();
        }
    }

    public class NavigateToLoginAction extends b_2<SupportContract.View2> {

        NavigateToLoginAction() {
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(SupportContract.View2 view) {
            view.navigateToLogin();
        }
    }

    public class ErrorAction extends b_2<SupportContract.View2> {

        public final int errorCode;

        ErrorAction(int errorCode) {
            // Unlike the other actions, this one passes d_2 rather than b_2 as its class argument.
            super("onError", com.b.a.b.a.d_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(SupportContract.View2 view) {
            view.showError(errorCode);
        }
    }

    public class FeedbackSentAction extends b_2<SupportContract.View2> {

        FeedbackSentAction() {
            super("onFeedbackSent", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(SupportContract.View2 view) {
            view.showFeedbackSent();
        }
    }
}
