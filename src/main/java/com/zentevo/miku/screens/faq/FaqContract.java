/*
 * Declares the FAQ screen's MVP pair: a view that shows FAQ items and a progress indicator, and a
 * presenter that loads them.
 */
package com.zentevo.miku.screens.faq;

import com.zentevo.miku.model.FaqItem;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

public interface FaqContract {

    interface FaqView extends BaseViewContract.BaseView {
        void showFaqs(List<FaqItem> faqs);

        void showProgress(boolean show);
    }

    interface FaqPresenterContract {
        void getFaqs(boolean pullToRefresh);
    }
}
