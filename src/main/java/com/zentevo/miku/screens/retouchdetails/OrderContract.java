/*
 * Declares the calls a presenter makes on the order screen's view. OrderViewState implements each
 * one by recording a command and forwarding it to the attached views; it also covers
 * navigateToLogin and showError, which come from BaseView.
 */
package com.zentevo.miku.screens.retouchdetails;

import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

public interface OrderContract {

    interface OrderView extends BaseViewContract.BaseView {
        void showProgress(boolean show);
        void showJobCost(int cost);
        void showRetouchOptions(List<RetouchOptionItem> items);
        void showReferencePhoto(RetouchablePhoto photo);
        void restoreComment(String comment);
        /**
         * The count arrives in OnNotFilledOrderDetailsCommand's field named minCommentLength.
         */
        void showNotFilledOrderDetails(int minCommentLength);
        void showMainPhoto(RetouchablePhoto photo);
        void enableRetouchButton(boolean enabled);
        /**
         * OrderViewState records this with SkipStrategy, so a view that attaches later does not
         * see it replayed.
         */
        void onJobCreated();
        void showNotEnoughFundsDialog();
    }
}
