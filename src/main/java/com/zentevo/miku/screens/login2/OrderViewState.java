package com.zentevo.miku.screens.login2;

import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.screens.login2.OrderContract.OrderView;

import java.util.List;

/**
 * ViewState for the {@link OrderView}.
 */
public class OrderViewState extends com.b.a.b.a_2<OrderView> implements OrderView {

    /**
     * Every override follows one pattern. The command is handed to a.a before any view check, so
     * it is recorded even with no view attached. a.b runs only after at least one attached view in
     * b received the call.
     */
    @Override
    public void showJobCost(int cost) {
        OnJobCostCommand command = new OnJobCostCommand(cost);
        a.a(command);
        // When b is null or empty, no view is called and a.b is skipped.
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showJobCost(cost);
            a.b(command);
        }
    }

    @Override
    public void showMainPhoto(RetouchablePhoto photo) {
        OnMainPhotoCommand command = new OnMainPhotoCommand(photo);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showMainPhoto(photo);
            a.b(command);
        }
    }

    @Override
    public void restoreComment(String comment) {
        OnRestoreCommentCommand command = new OnRestoreCommentCommand(comment);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.restoreComment(comment);
            a.b(command);
        }
    }

    @Override
    public void showRetouchOptions(List<RetouchOptionItem> items) {
        OnRetouchOptionsCommand command = new OnRetouchOptionsCommand(items);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showRetouchOptions(items);
            a.b(command);
        }
    }

    @Override
    public void showProgress(boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showProgress(show);
            a.b(command);
        }
    }

    /**
     * navigateToLogin and showError come from BaseView, not from OrderView itself.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginScreenCommand command = new NavigateToLoginScreenCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.navigateToLogin();
            a.b(command);
        }
    }

    @Override
    public void showReferencePhoto(RetouchablePhoto photo) {
        OnReferencePhotoCommand command = new OnReferencePhotoCommand(photo);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showReferencePhoto(photo);
            a.b(command);
        }
    }

    @Override
    public void enableRetouchButton(boolean enabled) {
        EnableRetouchButtonCommand command = new EnableRetouchButtonCommand(enabled);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.enableRetouchButton(enabled);
            a.b(command);
        }
    }

    @Override
    public void onSelectionCleared() {
        // This method records OnJobCreatedCommand, tag "onJobCreated". The command's apply calls
        // onSelectionCleared, so the tag and the method name differ.
        OnJobCreatedCommand command = new OnJobCreatedCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.onSelectionCleared();
            a.b(command);
        }
    }

    @Override
    public void showNotFilledOrderDetails(int requiredFields) {
        OnNotFilledOrderDetailsCommand command = new OnNotFilledOrderDetailsCommand(requiredFields);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showNotFilledOrderDetails(requiredFields);
            a.b(command);
        }
    }

    @Override
    public void showError(int code) {
        OnErrorCommand command = new OnErrorCommand(code);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showError(code);
            a.b(command);
        }
    }

    @Override
    public void showNotEnoughFundsDialog() {
        ShowNotEnoughFundsDialogCommand command = new ShowNotEnoughFundsDialogCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b)
                view.showNotEnoughFundsDialog();
            a.b(command);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class NavigateToLoginScreenCommand extends com.b.a.b.b_2<OrderView> {

        /**
         * Creates new instance of {@link NavigateToLoginScreenCommand}.
         */
        NavigateToLoginScreenCommand() {
            // The first argument is the command tag. Several tags differ from the method they
            // replay, for example "onJobCost" for showJobCost, so do not derive tags from method
            // names.
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnErrorCommand extends com.b.a.b.b_2<OrderView> {
        public final int code;

        /**
         * Creates new instance of {@link OnErrorCommand}.
         */
        OnErrorCommand(int code) {
            // Uses strategy d_2, shared with onJobCreated, showNotEnoughFundsDialog and
            // onNotFilledOrderDetails. The other commands use b_2.
            super("onError", com.b.a.b.a.d_2.class);
            this.code = code;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showError(this.code);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class EnableRetouchButtonCommand extends com.b.a.b.b_2<OrderView> {
        public final boolean enabled;

        /**
         * Creates new instance of {@link EnableRetouchButtonCommand}.
         */
        EnableRetouchButtonCommand(boolean enabled) {
            // The flag is captured at construction. Applying the command later replays this value,
            // not the current one.
            super("enableRetouchButton", com.b.a.b.a.b_2.class);
            this.enabled = enabled;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.enableRetouchButton(this.enabled);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class ShowProgressCommand extends com.b.a.b.b_2<OrderView> {
        public final boolean show;

        /**
         * Creates new instance of {@link ShowProgressCommand}.
         */
        ShowProgressCommand(boolean show) {
            super("showProgress", com.b.a.b.a.b_2.class);
            this.show = show;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showProgress(this.show);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnRestoreCommentCommand extends com.b.a.b.b_2<OrderView> {
        /**
         * The comment string is stored as given and may be null.
         */
        public final String comment;

        /**
         * Creates new instance of {@link OnRestoreCommentCommand}.
         */
        OnRestoreCommentCommand(String comment) {
            super("onRestoreComment", com.b.a.b.a.b_2.class);
            this.comment = comment;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.restoreComment(this.comment);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnReferencePhotoCommand extends com.b.a.b.b_2<OrderView> {
        /**
         * The photo reference is stored without copying. Later changes to that object are seen
         * when this command is applied.
         */
        public final RetouchablePhoto photo;

        /**
         * Creates new instance of {@link OnReferencePhotoCommand}.
         */
        OnReferencePhotoCommand(RetouchablePhoto photo) {
            super("onReferencePhoto", com.b.a.b.a.b_2.class);
            this.photo = photo;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showReferencePhoto(this.photo);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnMainPhotoCommand extends com.b.a.b.b_2<OrderView> {
        public final RetouchablePhoto photo;

        /**
         * Creates new instance of {@link OnMainPhotoCommand}.
         */
        OnMainPhotoCommand(RetouchablePhoto photo) {
            super("onMainPhoto", com.b.a.b.a.b_2.class);
            this.photo = photo;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showMainPhoto(this.photo);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnJobCreatedCommand extends com.b.a.b.b_2<OrderView> {

        /**
         * Creates new instance of {@link OnJobCreatedCommand}.
         */
        OnJobCreatedCommand() {
            // Strategy d_2, like onError.
            super("onJobCreated", com.b.a.b.a.d_2.class);
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.onSelectionCleared();
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class ShowNotEnoughFundsDialogCommand extends com.b.a.b.b_2<OrderView> {

        /**
         * Creates new instance of {@link ShowNotEnoughFundsDialogCommand}.
         */
        ShowNotEnoughFundsDialogCommand() {
            super("showNotEnoughFundsDialog", com.b.a.b.a.d_2.class);
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showNotEnoughFundsDialog();
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnNotFilledOrderDetailsCommand extends com.b.a.b.b_2<OrderView> {
        /**
         * Holds the value passed as requiredFields.
         */
        public final int code;

        /**
         * Creates new instance of {@link OnNotFilledOrderDetailsCommand}.
         */
        OnNotFilledOrderDetailsCommand(int code) {
            super("onNotFilledOrderDetails", com.b.a.b.a.d_2.class);
            this.code = code;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showNotFilledOrderDetails(this.code);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnJobCostCommand extends com.b.a.b.b_2<OrderView> {
        /**
         * The cost is captured when showJobCost is called, so applying the command later shows
         * that cost.
         */
        public final int cost;

        /**
         * Creates new instance of {@link OnJobCostCommand}.
         */
        OnJobCostCommand(int cost) {
            super("onJobCost", com.b.a.b.a.b_2.class);
            this.cost = cost;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showJobCost(this.cost);
        }
    }

    /**
     * Implementation of {@link com.b.a.b.b_2} for {@link OrderView}.
     */
    public class OnRetouchOptionsCommand extends com.b.a.b.b_2<OrderView> {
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
            super("onRetouchOptions", com.b.a.b.a.b_2.class);
            this.options = options;
        }

        /**
         * Apply this command on given view.
         *
         * @param view the view to apply this command on
         */
        @Override
        public void a(OrderView view) {
            view.showRetouchOptions(this.options);
        }
    }
}
