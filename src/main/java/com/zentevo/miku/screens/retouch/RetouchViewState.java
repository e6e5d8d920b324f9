/*
 * Stands between RetouchPresenter and the real views. Each RetouchView call is wrapped in a named
 * command with a strategy, recorded in mViewCommands, and applied to every attached view. Commands
 * with AddToEndStrategy are kept and replayed to a view that attaches later, while commands with
 * SkipStrategy reach only the views attached at that moment.
 */
package com.zentevo.miku.screens.retouch;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.screens.retouch.RetouchContract.RetouchView;

import java.util.List;

/**
 * View state of the retouch gallery: each RetouchView call is kept as a command and replayed on the
 * attached views.
 */
public class RetouchViewState extends MvpViewState<RetouchView> implements RetouchView {

    /**
     * beforeApply lets the command's strategy record it first, so a kept command survives even
     * when no view is attached and the method returns early. afterApply runs only after the
     * command has been applied to the views.
     */
    private void run(ViewCommand<RetouchView> command) {
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (RetouchView view : mViews) command.apply(view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void switchToProgressTab(final boolean refresh) {
        // SkipStrategy means a tab switch is not replayed to a view that attaches later.
        run(new ViewCommand<RetouchView>("switchToProgressTab", SkipStrategy.class) {
            @Override
            public void apply(RetouchView view) {
                view.switchToProgressTab(refresh);
            }
        });
    }

    @Override
    public void insertPhotoAtBeginning(final LocalPhoto photo) {
        // Kept and replayed, so a view attaching later receives each inserted photo in call order,
        // after any earlier gallery commands.
        run(new ViewCommand<RetouchView>("insertPhotoAtBeginning", AddToEndStrategy.class) {
            @Override
            public void apply(RetouchView view) {
                view.insertPhotoAtBeginning(photo);
            }
        });
    }

    @Override
    public void showGalleryImages(final List<LocalPhoto> photos) {
        run(new ViewCommand<RetouchView>("showGalleryImages", AddToEndStrategy.class) {
            @Override
            public void apply(RetouchView view) {
                view.showGalleryImages(photos);
            }
        });
    }

    @Override
    public void refreshGallery(final List<LocalPhoto> photos) {
        run(new ViewCommand<RetouchView>("refreshGallery", AddToEndStrategy.class) {
            @Override
            public void apply(RetouchView view) {
                view.refreshGallery(photos);
            }
        });
    }

    @Override
    public void showError(final int errorCode) {
        // The command is named onError, not showError. It is dropped if no view is present.
        run(new ViewCommand<RetouchView>("onError", SkipStrategy.class) {
            @Override
            public void apply(RetouchView view) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void navigateToLogin() {
        // Implements navigateToLogin from the base view contract, and the call is kept for replay.
        run(new ViewCommand<RetouchView>("navigateToLoginScreen", AddToEndStrategy.class) {
            @Override
            public void apply(RetouchView view) {
                view.navigateToLogin();
            }
        });
    }
}
