package com.zentevo.miku.screens.products;

import com.zentevo.miku.model.PurchaseProduct;

import java.util.List;

/**
 * View state that records commands and replays them to the attached views
 */
public class ProductsViewProxy extends com.b.a.b.a_2<ProductsContract.View> implements ProductsContract.View {


    @Override
    public void showProducts(List<PurchaseProduct> products) {
        // The command is built and passed to a.a before the check for attached views, so this
        // happens even when no view is attached.
        ShowProducts command = new ShowProducts(products);
        a.a(command);

        // With no attached views the method returns early, so a.b runs only after every attached
        // view received the call.
        if (b == null || b.isEmpty()) return;
        for (ProductsContract.View view : b) {
            view.showProducts(products);
        }

        a.b(command);
    }

    @Override
    public void showProgress(boolean show) {
        ShowProgress command = new ShowProgress(show);
        a.a(command);

        if (b == null || b.isEmpty()) return;
        for (ProductsContract.View view : b) {
            view.showProgress(show);
        }

        a.b(command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginScreen command = new NavigateToLoginScreen();
        a.a(command);

        if (b == null || b.isEmpty()) return;
        for (ProductsContract.View view : b) {
            view.navigateToLogin();
        }

        a.b(command);
    }

    @Override
    public void showError(int errorCode) {
        OnError command = new OnError(errorCode);
        a.a(command);

        if (b == null || b.isEmpty()) return;
        for (ProductsContract.View view : b) {
            view.showError(errorCode);
        }

        a.b(command);
    }

    /**
     * Keeps the list reference as given, so later changes to that list are seen whenever a(view)
     * runs.
     */
    public class ShowProducts extends com.b.a.b.b_2<ProductsContract.View> {

        public final List<PurchaseProduct> products;

        ShowProducts(List<PurchaseProduct> products) {
            super("showProducts", com.b.a.b.a.b_2.class);
            this.products = products;
        }

        @Override
        public void a(ProductsContract.View view) {
            view.showProducts(products);
        }
    }

    public class ShowProgress extends com.b.a.b.b_2<ProductsContract.View> {
        public final boolean show;

        ShowProgress(boolean show) {
            super("showProgress", com.b.a.b.a.b_2.class);
            this.show = show;
        }

        @Override
        public void a(ProductsContract.View view) {
            view.showProgress(show);
        }
    }

    public class NavigateToLoginScreen extends com.b.a.b.b_2<ProductsContract.View> {

        NavigateToLoginScreen() {
            super("navigateToLoginScreen", com.b.a.b.a.b_2.class);
        }

        @Override
        public void a(ProductsContract.View view) {
            view.navigateToLogin();
        }
    }

    public class OnError extends com.b.a.b.b_2<ProductsContract.View> {

        public final int errorCode;

        OnError(int errorCode) {
            // Unlike the other commands, this one is tagged with d_2 rather than b_2.
            super("onError", com.b.a.b.a.d_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(ProductsContract.View view) {
            view.showError(errorCode);
        }
    }
}
