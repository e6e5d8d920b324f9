package com.zentevo.miku.screens.rating;

import android.net.Uri;

import com.b.a.b.b_2;
import com.b.a.b.a.d_2;
import com.zentevo.miku.screens.rating.RatingContract.View2;

/**
 * Forwards every View2 call to the attached views and wraps each one in a command object. Each
 * method added to RatingContract.View2 needs a forwarding method and a command class here.
 */
public class RatingPresenter extends com.b.a.b.a_2<View2> implements View2 {

    @Override
    public void setRating(float rating) {
        // Every forwarding method below has this shape. The command is built and passed to a
        // before any check on b, so a receives it even when no view is attached.
        SetRatingCommand command = new SetRatingCommand(rating);
        a.a(command);
        // When b is null, neither the views nor a.b are reached.
        if (b != null) {
            // An empty b returns before a.b, so a.b runs only after at least one view has received
            // the call.
            if (b.isEmpty()) return;
            // Every attached view gets the same rating value, in b's iteration order.
            for (View2 view : b) {
                view.setRating(rating);
            }
            a.b(command);
        }
    }

    @Override
    public void onDownloadStarted(long downloadId) {
        DownloadStartedCommand command = new DownloadStartedCommand(downloadId);
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.onDownloadStarted(downloadId);
            }
            a.b(command);
        }
    }

    @Override
    public void shareImageFileUri(Uri imageUri) {
        ShareImageCommand command = new ShareImageCommand(imageUri);
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.shareImageFileUri(imageUri);
            }
            a.b(command);
        }
    }

    @Override
    public void showProgress(boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.showProgress(show);
            }
            a.b(command);
        }
    }

    /**
     * navigateToLoginScreen and onError come from BaseViewContract.BaseView rather than View2, but
     * they are forwarded the same way.
     */
    @Override
    public void navigateToLoginScreen() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.navigateToLoginScreen();
            }
            a.b(command);
        }
    }

    @Override
    public void onJobApproved() {
        JobApprovedCommand command = new JobApprovedCommand();
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.onJobApproved();
            }
            a.b(command);
        }
    }

    @Override
    public void showThankYouOfferDialog() {
        ShowThankYouOfferCommand command = new ShowThankYouOfferCommand();
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.showThankYouOfferDialog();
            }
            a.b(command);
        }
    }

    @Override
    public void onError(int message) {
        ErrorCommand command = new ErrorCommand(message);
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.onError(message);
            }
            a.b(command);
        }
    }

    @Override
    public void showLowRatingConfirmation() {
        ShowLowRatingConfirmationCommand command = new ShowLowRatingConfirmationCommand();
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.showLowRatingConfirmation();
            }
            a.b(command);
        }
    }

    @Override
    public void showShareButton() {
        ShowShareButtonCommand command = new ShowShareButtonCommand();
        a.a(command);
        if (b != null) {
            if (b.isEmpty()) return;
            for (View2 view : b) {
                view.showShareButton();
            }
            a.b(command);
        }
    }

    /**
     * Each command stores the call's arguments and passes the View2 method name to super. a()
     * repeats that call on whichever view it is given.
     */
    public class ShowLowRatingConfirmationCommand extends b_2<View2> {

        ShowLowRatingConfirmationCommand() {
            super("showLowRatingConfirmation", d_2.class);
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.showLowRatingConfirmation();
        }
    }

    public class SetRatingCommand extends b_2<View2> {

        public final float rating;

        SetRatingCommand(float rating) {
            // The string must match the View2 method the command repeats, here setRating.
            super("setRating", d_2.class);
            this.rating = rating;
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.setRating(rating);
        }
    }

    public class DownloadStartedCommand extends b_2<View2> {

        public final long downloadId;

        DownloadStartedCommand(long downloadId) {
            // This command passes com.b.a.b.a.a_2 where most others pass d_2. ShowProgressCommand
            // and ShowShareButtonCommand do the same.
            super("onDownloadStarted", com.b.a.b.a.a_2.class);
            this.downloadId = downloadId;
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.onDownloadStarted(downloadId);
        }
    }

    public class ShowProgressCommand extends b_2<View2> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", com.b.a.b.a.a_2.class);
            this.show = show;
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.showProgress(show);
        }
    }

    public class JobApprovedCommand extends b_2<View2> {

        JobApprovedCommand() {
            super("onJobApproved", d_2.class);
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.onJobApproved();
        }
    }

    public class ShowThankYouOfferCommand extends b_2<View2> {

        ShowThankYouOfferCommand() {
            super("showThankYouOfferDialog", d_2.class);
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.showThankYouOfferDialog();
        }
    }

    public class ShareImageCommand extends b_2<View2> {

        public final Uri imageUri;

        ShareImageCommand(Uri imageUri) {
            super("shareImageFileUri", d_2.class);
            this.imageUri = imageUri;
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.shareImageFileUri(imageUri);
        }
    }

    public class ErrorCommand extends b_2<View2> {

        /**
         * This holds the int passed to onError and hands it back to onError unchanged.
         */
        public final int errorCode;

        ErrorCommand(int errorCode) {
            super("onError", d_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.onError(errorCode);
        }
    }

    public class NavigateToLoginCommand extends b_2<View2> {

        NavigateToLoginCommand() {
            super("navigateToLoginScreen", d_2.class);
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.navigateToLoginScreen();
        }
    }

    public class ShowShareButtonCommand extends b_2<View2> {

        ShowShareButtonCommand() {
            super("showShareButton", com.b.a.b.a.a_2.class);
        }

        @Override
        public void a(View2 viewStateMvpView) {
            viewStateMvpView.showShareButton();
        }
    }

}
