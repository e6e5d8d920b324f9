package com.zentevo.miku.screens.feedback;

import com.zentevo.miku.model.FeedbackOption;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

public interface FeedbackContract {
    /**
     * Feedback screen view. FeedbackViewState implements it and forwards every call to each
     * attached view.
     */
    interface FeedbackView extends BaseViewContract.BaseView {

        void showRequiredOptionsError(int requiredOptionsSize);

        void showFeedbackOptions(List<FeedbackOption> items);

        void showProgress(boolean visible);
    }
}
