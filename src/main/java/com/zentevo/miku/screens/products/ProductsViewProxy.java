package com.zentevo.miku.screens.products;

import com.zentevo.miku.model.PurchaseProduct;

import java.util.List;

/**
 * View state that records commands and replays them to the attached views
 */
public class ProductsViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<ProductsContract.View> implements ProductsContract.View {


    @Override
    public void showProducts(List<PurchaseProduct> products) {
        // The command is built and passed to mViewCommands.beforeApply before the check for attached views, so this
        // happens even when no view is attached.
        ShowProducts command = new ShowProducts(products);
        mViewCommands.beforeApply(command);

        // With no attached views the method returns early, so mViewCommands.afterApply runs only after every attached
        // view received the call.
        if (mViews == null || mViews.isEmpty()) return;
        for (ProductsContract.View view : mViews) {
            view.showProducts(products);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean show) {
        ShowProgress command = new ShowProgress(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (ProductsContract.View view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginScreen command = new NavigateToLoginScreen();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (ProductsContract.View view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorCode) {
        OnError command = new OnError(errorCode);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for (ProductsContract.View view : mViews) {
            view.showError(errorCode);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the list reference as given, so later changes to that list are seen whenever apply(view)
     * runs.
     */
    public class ShowProducts extends com.arellomobile.mvp.viewstate.ViewCommand<ProductsContract.View> {

        public final List<PurchaseProduct> products;

        ShowProducts(List<PurchaseProduct> products) {
            super("showProducts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ProductsContract.View view) {
            view.showProducts(products);
        }
    }

    public class ShowProgress extends com.arellomobile.mvp.viewstate.ViewCommand<ProductsContract.View> {
        public final boolean show;

        ShowProgress(boolean show) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ProductsContract.View view) {
            view.showProgress(show);
        }
    }

    public class NavigateToLoginScreen extends com.arellomobile.mvp.viewstate.ViewCommand<ProductsContract.View> {

        NavigateToLoginScreen() {
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ProductsContract.View view) {
            view.navigateToLogin();
        }
    }

    public class OnError extends com.arellomobile.mvp.viewstate.ViewCommand<ProductsContract.View> {

        public final int errorCode;

        OnError(int errorCode) {
            // Unlike the other commands, this one is tagged with SkipStrategy rather than AddToEndStrategy.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ProductsContract.View view) {
            view.showError(errorCode);
        }
    }
}
