package com.zentevo.miku.screens.retouch;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.screens.retouch.RetouchContract.View2;

import java.util.List;

/**
 * View state of the retouch gallery: each View2 call is kept as a command and replayed on the
 * attached views.
 */
public class RetouchViewState extends MvpViewState<View2> implements View2 {

    private void run(ViewCommand<View2> command) {
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (View2 view : mViews) command.apply(view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void switchToProgressTab(final boolean refresh) {
        run(new ViewCommand<View2>("switchToProgressTab", SkipStrategy.class) {
            @Override
            public void apply(View2 view) {
                view.switchToProgressTab(refresh);
            }
        });
    }

    @Override
    public void insertPhotoAtBeginning(final LocalPhoto photo) {
        run(new ViewCommand<View2>("insertPhotoAtBeginning", AddToEndStrategy.class) {
            @Override
            public void apply(View2 view) {
                view.insertPhotoAtBeginning(photo);
            }
        });
    }

    @Override
    public void showGalleryImages(final List<LocalPhoto> photos) {
        run(new ViewCommand<View2>("showGalleryImages", AddToEndStrategy.class) {
            @Override
            public void apply(View2 view) {
                view.showGalleryImages(photos);
            }
        });
    }

    @Override
    public void refreshGallery(final List<LocalPhoto> photos) {
        run(new ViewCommand<View2>("refreshGallery", AddToEndStrategy.class) {
            @Override
            public void apply(View2 view) {
                view.refreshGallery(photos);
            }
        });
    }

    @Override
    public void showError(final int errorCode) {
        run(new ViewCommand<View2>("onError", SkipStrategy.class) {
            @Override
            public void apply(View2 view) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void navigateToLogin() {
        run(new ViewCommand<View2>("navigateToLoginScreen", AddToEndStrategy.class) {
            @Override
            public void apply(View2 view) {
                view.navigateToLogin();
            }
        });
    }
}
