package com.zentevo.miku.screens.rating;

import android.net.Uri;

import com.zentevo.miku.screens.base.BaseViewContract;

/**
 * Screen contract for rating a finished job. RatingPresenter and RatingFragment both implement
 * View2.
 */
public interface RatingContract {

    interface View2 extends BaseViewContract.BaseView {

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
