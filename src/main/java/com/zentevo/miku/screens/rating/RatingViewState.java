/*
 * Moxy view state for the rating screen. Each RatingView call from the presenter reaches the
 * currently attached views and is also offered to mViewCommands, which decides whether it is kept
 * for views that attach later. Each nested command records one call's arguments together with a
 * strategy class. In Moxy, SkipStrategy commands are not kept for replay, while
 * AddToEndSingleStrategy keeps only the newest command of that kind. So progress, the download id
 * and the share button carry over to a newly attached view, but one-off events such as errors and
 * dialogs do not.
 */
package com.zentevo.miku.screens.rating;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zentevo.miku.screens.rating.RatingContract.RatingView;

/**
 * Forwards every RatingView call to the attached views and wraps each one in a command object. Each
 * method added to RatingContract.RatingView needs a forwarding method and a command class here.
 */
public class RatingViewState extends com.arellomobile.mvp.viewstate.MvpViewState<RatingView> implements RatingView {

    @Override
    public void setRating(float rating) {
        // Every forwarding method below has this shape. The command is built and passed to
        // mViewCommands.beforeApply before any check on mViews, so it is recorded even when no view
        // is attached.
        SetRatingCommand command = new SetRatingCommand(rating);
        mViewCommands.beforeApply(command);
        // When mViews is null, neither the views nor mViewCommands.afterApply are reached.
        if (mViews != null) {
            // An empty mViews returns before afterApply, so afterApply runs only after at least one
            // view has received the call.
            if (mViews.isEmpty()) return;
            // Every attached view gets the same rating value, in mViews' iteration order.
            for (RatingView view : mViews) {
                view.setRating(rating);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onDownloadStarted(long downloadId) {
        // The id reaches the views now and also stays in the command. With its
        // AddToEndSingleStrategy, a view attached later can still get the latest download id.
        DownloadStartedCommand command = new DownloadStartedCommand(downloadId);
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.onDownloadStarted(downloadId);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void shareImageFileUri(Uri imageUri) {
        // The same Uri object is passed to every attached view and is held by the command.
        ShareImageCommand command = new ShareImageCommand(imageUri);
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.shareImageFileUri(imageUri);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Both true and false pass through here. Only the most recent show value is kept for a
        // view that attaches later, so a new view sees whether progress is currently shown.
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.showProgress(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * navigateToLogin and showError come from BaseViewContract.BaseView rather than RatingView, but
     * they are forwarded the same way.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.navigateToLogin();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onJobApproved() {
        JobApprovedCommand command = new JobApprovedCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.onJobApproved();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showThankYouOfferDialog() {
        // Forwarded like the others. Because its command uses SkipStrategy, a view that attaches
        // after the offer was sent does not see the dialog.
        ShowThankYouOfferCommand command = new ShowThankYouOfferCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.showThankYouOfferDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(int message) {
        // The parameter is named message, but the value is an error code, such as the 68 or 74 the
        // presenter sends.
        ErrorCommand command = new ErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.showError(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLowRatingConfirmation() {
        ShowLowRatingConfirmationCommand command = new ShowLowRatingConfirmationCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.showLowRatingConfirmation();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showShareButton() {
        // With AddToEndSingleStrategy, a view that attaches after onUriReceived still gets the
        // share button.
        ShowShareButtonCommand command = new ShowShareButtonCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null) {
            if (mViews.isEmpty()) return;
            for (RatingView view : mViews) {
                view.showShareButton();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command stores the call's arguments and passes the RatingView method name to super. apply
     * repeats that call on whichever view it is given.
     */
    public class ShowLowRatingConfirmationCommand extends ViewCommand<RatingView> {

        ShowLowRatingConfirmationCommand() {
            // Under SkipStrategy, this confirmation is not replayed to a view that attaches later.
            super("showLowRatingConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.showLowRatingConfirmation();
        }
    }

    public class SetRatingCommand extends ViewCommand<RatingView> {

        /**
         * The field is final, so a replay always uses the value from the original call.
         */
        public final float rating;

        SetRatingCommand(float rating) {
            // The string must match the RatingView method the command repeats, here setRating.
            super("setRating", SkipStrategy.class);
            this.rating = rating;
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.setRating(rating);
        }
    }

    public class DownloadStartedCommand extends ViewCommand<RatingView> {

        public final long downloadId;

        DownloadStartedCommand(long downloadId) {
            // This command passes AddToEndSingleStrategy where most others pass SkipStrategy. ShowProgressCommand
            // and ShowShareButtonCommand do the same.
            super("onDownloadStarted", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.downloadId = downloadId;
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.onDownloadStarted(downloadId);
        }
    }

    public class ShowProgressCommand extends ViewCommand<RatingView> {

        /**
         * Holds the show flag from the original call. When replayed, this restores the last
         * progress state rather than every change along the way.
         */
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.showProgress(show);
        }
    }

    public class JobApprovedCommand extends ViewCommand<RatingView> {

        JobApprovedCommand() {
            super("onJobApproved", SkipStrategy.class);
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.onJobApproved();
        }
    }

    public class ShowThankYouOfferCommand extends ViewCommand<RatingView> {

        ShowThankYouOfferCommand() {
            super("showThankYouOfferDialog", SkipStrategy.class);
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.showThankYouOfferDialog();
        }
    }

    public class ShareImageCommand extends ViewCommand<RatingView> {

        public final Uri imageUri;

        ShareImageCommand(Uri imageUri) {
            super("shareImageFileUri", SkipStrategy.class);
            this.imageUri = imageUri;
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.shareImageFileUri(imageUri);
        }
    }

    public class ErrorCommand extends ViewCommand<RatingView> {

        /**
         * This holds the int passed to showError and hands it back to showError unchanged.
         */
        public final int errorCode;

        ErrorCommand(int errorCode) {
            super("onError", SkipStrategy.class);
            // The code is stored unchanged, so a replay shows the same error again.
            this.errorCode = errorCode;
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.showError(errorCode);
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<RatingView> {

        NavigateToLoginCommand() {
            super("navigateToLoginScreen", SkipStrategy.class);
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.navigateToLogin();
        }
    }

    public class ShowShareButtonCommand extends ViewCommand<RatingView> {

        ShowShareButtonCommand() {
            super("showShareButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatingView viewStateMvpView) {
            viewStateMvpView.showShareButton();
        }
    }

}
