package com.zentevo.miku.screens.retouchdetails;

import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.screens.retouchdetails.OrderContract.OrderView;

import java.util.List;

/**
 * ViewState for the {@link OrderView}.
 */
public class OrderViewState extends com.arellomobile.mvp.viewstate.MvpViewState<OrderView> implements OrderView {

    /**
     * Every override follows one pattern. The command is handed to mViewCommands.beforeApply before any view check, so
     * it is recorded even with no view attached. mViewCommands.afterApply runs only after at least one attached view in
     * mViews received the call.
     */
    @Override
    public void showJobCost(int cost) {
        OnJobCostCommand command = new OnJobCostCommand(cost);
        mViewCommands.beforeApply(command);
        // When mViews is null or empty, no view is called and mViewCommands.afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showJobCost(cost);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showMainPhoto(RetouchablePhoto photo) {
        OnMainPhotoCommand command = new OnMainPhotoCommand(photo);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showMainPhoto(photo);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void restoreComment(String comment) {
        OnRestoreCommentCommand command = new OnRestoreCommentCommand(comment);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.restoreComment(comment);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showRetouchOptions(List<RetouchOptionItem> items) {
        OnRetouchOptionsCommand command = new OnRetouchOptionsCommand(items);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showRetouchOptions(items);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress(boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showProgress(show);
            mViewCommands.afterApply(command);
        }
    }

    /**
     * navigateToLogin and showError come from BaseView, not from OrderView itself.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginScreenCommand command = new NavigateToLoginScreenCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.navigateToLogin();
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showReferencePhoto(RetouchablePhoto photo) {
        OnReferencePhotoCommand command = new OnReferencePhotoCommand(photo);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showReferencePhoto(photo);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void enableRetouchButton(boolean enabled) {
        EnableRetouchButtonCommand command = new EnableRetouchButtonCommand(enabled);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.enableRetouchButton(enabled);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onJobCreated() {
        // This method records OnJobCreatedCommand, tag "onJobCreated". The command's apply calls
        // onJobCreated, so the tag and the method name match.
        OnJobCreatedCommand command = new OnJobCreatedCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.onJobCreated();
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showNotFilledOrderDetails(int minCommentLength) {
        OnNotFilledOrderDetailsCommand command = new OnNotFilledOrderDetailsCommand(minCommentLength);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showNotFilledOrderDetails(minCommentLength);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(int code) {
        OnErrorCommand command = new OnErrorCommand(code);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showError(code);
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showNotEnoughFundsDialog() {
        ShowNotEnoughFundsDialogCommand command = new ShowNotEnoughFundsDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews)
                view.showNotEnoughFundsDialog();
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class NavigateToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {

        /**
         * Creates new instance of {@link NavigateToLoginScreenCommand}.
         */
        NavigateToLoginScreenCommand() {
            // The first argument is the command tag. Several tags differ from the method they
            // replay, for example "onJobCost" for showJobCost, so do not derive tags from method
            // names.
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final int code;

        /**
         * Creates new instance of {@link OnErrorCommand}.
         */
        OnErrorCommand(int code) {
            // Uses strategy SkipStrategy, shared with onJobCreated, showNotEnoughFundsDialog and
            // onNotFilledOrderDetails. The other commands use AddToEndStrategy.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.code = code;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showError(this.code);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class EnableRetouchButtonCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final boolean enabled;

        /**
         * Creates new instance of {@link EnableRetouchButtonCommand}.
         */
        EnableRetouchButtonCommand(boolean enabled) {
            // The flag is captured at construction. Applying the command later replays this value,
            // not the current one.
            super("enableRetouchButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.enableRetouchButton(this.enabled);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final boolean show;

        /**
         * Creates new instance of {@link ShowProgressCommand}.
         */
        ShowProgressCommand(boolean show) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showProgress(this.show);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnRestoreCommentCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        /**
         * The comment string is stored as given and may be null.
         */
        public final String comment;

        /**
         * Creates new instance of {@link OnRestoreCommentCommand}.
         */
        OnRestoreCommentCommand(String comment) {
            super("onRestoreComment", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.comment = comment;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.restoreComment(this.comment);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnReferencePhotoCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        /**
         * The photo reference is stored without copying. Later changes to that object are seen
         * when this command is applied.
         */
        public final RetouchablePhoto photo;

        /**
         * Creates new instance of {@link OnReferencePhotoCommand}.
         */
        OnReferencePhotoCommand(RetouchablePhoto photo) {
            super("onReferencePhoto", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.photo = photo;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showReferencePhoto(this.photo);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnMainPhotoCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final RetouchablePhoto photo;

        /**
         * Creates new instance of {@link OnMainPhotoCommand}.
         */
        OnMainPhotoCommand(RetouchablePhoto photo) {
            super("onMainPhoto", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.photo = photo;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showMainPhoto(this.photo);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnJobCreatedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {

        /**
         * Creates new instance of {@link OnJobCreatedCommand}.
         */
        OnJobCreatedCommand() {
            // Strategy SkipStrategy, like onError.
            super("onJobCreated", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.onJobCreated();
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class ShowNotEnoughFundsDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {

        /**
         * Creates new instance of {@link ShowNotEnoughFundsDialogCommand}.
         */
        ShowNotEnoughFundsDialogCommand() {
            super("showNotEnoughFundsDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showNotEnoughFundsDialog();
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnNotFilledOrderDetailsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        /**
         * Holds the value passed as minCommentLength.
         */
        public final int minCommentLength;

        /**
         * Creates new instance of {@link OnNotFilledOrderDetailsCommand}.
         */
        OnNotFilledOrderDetailsCommand(int minCommentLength) {
            super("onNotFilledOrderDetails", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.minCommentLength = minCommentLength;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showNotFilledOrderDetails(this.minCommentLength);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnJobCostCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        /**
         * The cost is captured when showJobCost is called, so applying the command later shows
         * that cost.
         */
        public final int cost;

        /**
         * Creates new instance of {@link OnJobCostCommand}.
         */
        OnJobCostCommand(int cost) {
            super("onJobCost", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.cost = cost;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showJobCost(this.cost);
        }
    }

    /**
     * Implementation of {@link com.arellomobile.mvp.viewstate.ViewCommand} for {@link OrderView}.
     */
    public class OnRetouchOptionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        /**
         * The list is stored as given, without copying. Later changes to it are seen when this
         * command is applied.
         */
        public final List<RetouchOptionItem> options;

        /**
         * Creates new instance of {@link OnRetouchOptionsCommand}.
         */
        OnRetouchOptionsCommand(List<RetouchOptionItem> options) {
            // These command classes are inner classes, so each instance also holds a reference to
            // its OrderViewState.
            super("onRetouchOptions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.options = options;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void apply(OrderView view) {
            view.showRetouchOptions(this.options);
        }
    }
}
