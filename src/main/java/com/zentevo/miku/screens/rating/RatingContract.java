package com.zentevo.miku.screens.rating;

import android.net.Uri;

import com.zentevo.miku.screens.base.BaseViewContract;

/**
 * Screen contract for rating a finished job. RatingViewState and RatingFragment both implement
 * RatingView.
 */
public interface RatingContract {

    interface RatingView extends BaseViewContract.BaseView {

        void setRating(float rating);

        void onJobApproved();

        void showThankYouOfferDialog();

        void onDownloadStarted(long downloadId);

        void showProgress(boolean show);

        void shareImageFileUri(Uri imageUri);

        void showLowRatingConfirmation();

        void showShareButton();
    }
}
