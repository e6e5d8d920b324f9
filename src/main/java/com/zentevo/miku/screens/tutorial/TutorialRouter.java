package com.zentevo.miku.screens.tutorial;

/**
 * Implements the view contract by wrapping each call in a command and forwarding it to every view
 * in b.
 */
public class TutorialRouter extends com.b.a.b.a_2<TutorialContract.TutorialView> implements TutorialContract.TutorialView {

    public class BackToTabsCommand extends com.b.a.b.b_2<TutorialContract.TutorialView> {
        BackToTabsCommand() {
            // The tag "navigateBackToTabsScreen" is kept for navigateBack, although the two names
            // differ.
            super("navigateBackToTabsScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(TutorialContract.TutorialView tutorialView) {
            tutorialView.navigateBack();
        }
    }

    public class ToTabsCommand extends com.b.a.b.b_2<TutorialContract.TutorialView> {
        ToTabsCommand() {
            super("navigateToTabsScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(TutorialContract.TutorialView tutorialView) {
            tutorialView.navigateToTabs();
        }
    }

    @Override
    public void navigateBack() {
        TutorialRouter.BackToTabsCommand backToTabsCommand = new TutorialRouter.BackToTabsCommand();
        this.a.a(backToTabsCommand);
        // With b null or empty, no view is called here and a.b is skipped.
        if (b != null && !b.isEmpty()) {
            for (TutorialContract.TutorialView view : b) {
                view.navigateBack();
            }
            this.a.b(backToTabsCommand);
        }
    }

    @Override
    public void navigateToTabs() {
        TutorialRouter.ToTabsCommand toTabsCommand = new TutorialRouter.ToTabsCommand();
        this.a.a(toTabsCommand);
        if (b != null && !b.isEmpty()) {
            for (TutorialContract.TutorialView view : b) {
                view.navigateToTabs();
            }
            this.a.b(toTabsCommand);
        }
    }
}
