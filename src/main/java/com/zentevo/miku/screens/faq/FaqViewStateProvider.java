/*
 * Hands Moxy a FaqViewDispatcher whenever it asks this provider for a view state.
 */
package com.zentevo.miku.screens.faq;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class FaqViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // A new dispatcher is returned on every call.
        return new FaqViewDispatcher();
    }
}
