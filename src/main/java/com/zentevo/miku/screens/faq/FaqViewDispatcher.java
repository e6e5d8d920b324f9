package com.zentevo.miku.screens.faq;

import com.zentevo.miku.model.FaqItem;

import java.util.List;

/**
 * Each view method wraps its arguments in a command and passes it to a.a, then calls every view in
 * b directly, and only then passes the same command to a.b.
 */
public class FaqViewDispatcher extends com.b.a.b.a_2<FaqContract.FaqView> implements FaqContract.FaqView {

    public class NavigateToLoginCommand extends com.b.a.b.b_2<FaqContract.FaqView> {

        NavigateToLoginCommand() {
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(FaqContract.FaqView view) {
            view.navigateToLogin();
        }
    }

    public class ErrorCommand extends com.b.a.b.b_2<FaqContract.FaqView> {
        public final int errorCode;

        ErrorCommand(int errorCode) {
            super("onError", com.b.a.b.a.d_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(FaqContract.FaqView view) {
            view.showError(errorCode);
        }
    }

    @Override
    public void navigateToLogin() {

        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        a.a(navigateToLoginCommand);

        // With b null or empty the method returns right after a.a, so a.b is reached only after at
        // least one view was called.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : b) {
            view.navigateToLogin();
        }

        a.b(navigateToLoginCommand);
    }

    @Override
    public void showError(int errorCode) {

        ErrorCommand errorCommand = new ErrorCommand(errorCode);
        a.a(errorCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : b) {
            view.showError(errorCode);
        }

        a.b(errorCommand);
    }

    public class ShowFaqsCommand extends com.b.a.b.b_2<FaqContract.FaqView> {
        public final List<FaqItem> faqs;

        ShowFaqsCommand(List<FaqItem> faqs) {
            super("showFaqs", com.b.a.b.a.b_2.class);
            // The list reference is stored as given, so later changes by the caller show up when
            // the command is replayed.
            this.faqs = faqs;
        }

        @Override
        public void a(FaqContract.FaqView view) {
            view.showFaqs(faqs);
        }
    }

    @Override
    public void showFaqs(List<FaqItem> faqs) {

        ShowFaqsCommand showFaqsCommand = new ShowFaqsCommand(faqs);
        a.a(showFaqsCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : b) {
            view.showFaqs(faqs);
        }

        a.b(showFaqsCommand);
    }

    public class ShowProgressCommand extends com.b.a.b.b_2<FaqContract.FaqView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", com.b.a.b.a.b_2.class);
            this.show = show;
        }

        @Override
        public void a(FaqContract.FaqView view) {
            view.showProgress(show);
        }
    }

    @Override
    public void showProgress(boolean show) {

        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        a.a(showProgressCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (FaqContract.FaqView view : b) {
            view.showProgress(show);
        }

        a.b(showProgressCommand);
    }

}
