/*
 * Decides where the tutorial's button leads. With fromTabs set, it asks the view to go back;
 * otherwise it asks the view to open the tabs. The flag is fixed at construction, and the
 * no-argument constructor defaults it to false.
 */
package com.zentevo.miku.screens.tutorial;

public final class TutorialPresenter extends com.arellomobile.mvp.MvpPresenter<TutorialContract.TutorialView> {
    private final boolean fromTabs;

    public TutorialPresenter() {
        this(false, 1, null);
    }

    public TutorialPresenter(boolean fromTabs) {
        this.fromTabs = fromTabs;
    }

    public void proceed() {
        if (this.fromTabs) {
            // If getViewState() is null, proceed does nothing.
            TutorialContract.TutorialView viewState = getViewState();
            if (viewState != null) {
                viewState.navigateBack();
                return;
            }
            return;
        }
        TutorialContract.TutorialView viewState = getViewState();
        if (viewState != null) {
            viewState.navigateToTabs();
        }

    }

    // Default-argument constructor: bit 0 of mask selects the default for fromTabs.
    public TutorialPresenter(boolean fromTabs, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask 1 forces false, and mask 0 keeps the given value.
        this((mask & 1) != 0 ? false : fromTabs);
    }
}
