/*
 * Declares the calls a job screen's presenter can make on its view, on top of BaseView's showError
 * and navigateToLogin. JobViewProxy implements every one of them by recording and forwarding.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Revision;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

public interface JobContract {
    public interface JobView extends BaseViewContract.BaseView {
        void showTooShortComment(int commentLength);

        void showReferencePhoto(final RetouchablePhoto referencePhoto);

        void showRevisions(List<Revision> revisionItems);

        /**
         * animated asks for a smooth scroll to the last message.
         */
        void showMessages(List<Message> messages, boolean animated);

        /**
         * JobViewProxy stores this under the name visible and keeps each call for views that
         * attach later.
         */
        void showProgress(boolean isLoading);

        void onMessageSent();

        void showDeleteConfirmation();

        void onJobDeleted();

        void onCompletedJob();

        void switchToRetouchTab();

        void showInput();

        void onDownloadStarted();
    }
}
