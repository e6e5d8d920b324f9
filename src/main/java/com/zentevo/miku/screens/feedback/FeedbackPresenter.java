package com.zentevo.miku.screens.feedback;

import com.zentevo.miku.model.FeedbackOption;

import java.util.List;

/**
 * Presenter-side proxy for View2. Each method wraps its arguments in an event, passes it to a.a,
 * calls the same method on every view in b, then passes it to a.b.
 */
public class FeedbackPresenter extends com.b.a.b.a_2<FeedbackContract.View2> implements FeedbackContract.View2 {


    /**
     * Event built by showError. Its a(view) replays showError with the stored code.
     */
    public class ErrorEvent extends com.b.a.b.b_2<FeedbackContract.View2> {
        public final int errorCode;

        ErrorEvent(int errorCode) {
            // Passes the event name string and a strategy class to the superclass. ErrorEvent is
            // the only event here that uses d_2 instead of b_2.
            super("onError", com.b.a.b.a.d_2.class);

            this.errorCode = errorCode;
        }

        @Override
        public void a(FeedbackContract.View2 view) {
            view.showError(errorCode);
        }
    }

    public class NavigateToLoginEvent extends com.b.a.b.b_2<FeedbackContract.View2> {
        NavigateToLoginEvent() {
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(FeedbackContract.View2 view) {
            view.navigateToLogin();
        }
    }

    public class ProgressEvent extends com.b.a.b.b_2<FeedbackContract.View2> {
        public final boolean visible;

        ProgressEvent(boolean visible) {
            super("showProgress", com.b.a.b.a.b_2.class);

            this.visible = visible;
        }

        @Override
        public void a(FeedbackContract.View2 view) {
            view.showProgress(visible);
        }
    }

    public class FeedbackOptionsEvent extends com.b.a.b.b_2<FeedbackContract.View2> {
        public final List<FeedbackOption> options;

        FeedbackOptionsEvent(List<FeedbackOption> options) {
            super("onFeedbackOptions", com.b.a.b.a.b_2.class);

            this.options = options;
        }

        @Override
        public void a(FeedbackContract.View2 view) {
            view.showFeedbackOptions(options);
        }
    }

    public class NotFilledDetailsEvent extends com.b.a.b.b_2<FeedbackContract.View2> {
        public final int optionCount;

        NotFilledDetailsEvent(int optionCount) {
            super("onNotFilledFeedbackDetails", com.b.a.b.a.b_2.class);

            this.optionCount = optionCount;
        }

        @Override
        public void a(FeedbackContract.View2 view) {
            view.showRequiredOptionsError(optionCount);
        }
    }


    @Override
    public void showRequiredOptionsError(int requiredOptionsSize) {
        NotFilledDetailsEvent event = new NotFilledDetailsEvent(requiredOptionsSize);

        a.a(event);

        // With b null or empty the method returns after a.a, so a.b is reached only after the
        // views have been called.
        if (b == null || b.isEmpty()) {
            return;
        }

        // The loop runs in b's iteration order and calls each attached view with the same value.
        for (FeedbackContract.View2 view : b) {
            view.showRequiredOptionsError(requiredOptionsSize);
        }

        a.b(event);
    }

    @Override
    public void showFeedbackOptions(List<FeedbackOption> items) {
        FeedbackOptionsEvent event = new FeedbackOptionsEvent(items);

        a.a(event);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FeedbackContract.View2 view : b) {
            view.showFeedbackOptions(items);
        }

        a.b(event);
    }

    @Override
    public void showProgress(boolean visible) {
        ProgressEvent event = new ProgressEvent(visible);

        a.a(event);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FeedbackContract.View2 view : b) {
            view.showProgress(visible);
        }

        a.b(event);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginEvent event = new NavigateToLoginEvent();

        a.a(event);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FeedbackContract.View2 view : b) {
            view.navigateToLogin();
        }

        a.b(event);
    }

    @Override
    public void showError(int errorCode) {
        ErrorEvent event = new ErrorEvent(errorCode);

        a.a(event);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FeedbackContract.View2 view : b) {
            view.showError(errorCode);
        }

        a.b(event);
    }
}
