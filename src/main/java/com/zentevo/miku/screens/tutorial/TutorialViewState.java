/*
 * Records tutorial navigation calls as commands and applies them to every attached view. Each view
 * method builds its command and registers it with mViewCommands through beforeApply. It then calls
 * the same method on each view in mViews and finishes with afterApply. Both commands use
 * AddToEndStrategy under distinct tags.
 */
package com.zentevo.miku.screens.tutorial;

/**
 * Implements the view contract by wrapping each call in a command and forwarding it to every view
 * in mViews.
 */
public class TutorialViewState extends com.arellomobile.mvp.viewstate.MvpViewState<TutorialContract.TutorialView> implements TutorialContract.TutorialView {

    /**
     * Replays a navigateBack call on whichever view is passed to apply.
     */
    public class BackToTabsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<TutorialContract.TutorialView> {
        BackToTabsCommand() {
            // The tag "navigateBackToTabsScreen" is kept for navigateBack, although the two names
            // differ.
            super("navigateBackToTabsScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(TutorialContract.TutorialView tutorialView) {
            tutorialView.navigateBack();
        }
    }

    public class ToTabsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<TutorialContract.TutorialView> {
        ToTabsCommand() {
            super("navigateToTabsScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(TutorialContract.TutorialView tutorialView) {
            tutorialView.navigateToTabs();
        }
    }

    @Override
    public void navigateBack() {
        TutorialViewState.BackToTabsCommand backToTabsCommand = new TutorialViewState.BackToTabsCommand();
        // beforeApply runs even when no view is attached, so the command always reaches its
        // AddToEndStrategy before any view sees the call.
        this.mViewCommands.beforeApply(backToTabsCommand);
        // With mViews null or empty, no view is called here and mViewCommands.afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (TutorialContract.TutorialView view : mViews) {
                view.navigateBack();
            }
            this.mViewCommands.afterApply(backToTabsCommand);
        }
    }

    @Override
    public void navigateToTabs() {
        TutorialViewState.ToTabsCommand toTabsCommand = new TutorialViewState.ToTabsCommand();
        this.mViewCommands.beforeApply(toTabsCommand);
        // Keeps the same order as navigateBack: register the command, call each view, then run
        // afterApply only when at least one view received the call.
        if (mViews != null && !mViews.isEmpty()) {
            for (TutorialContract.TutorialView view : mViews) {
                view.navigateToTabs();
            }
            this.mViewCommands.afterApply(toTabsCommand);
        }
    }
}
