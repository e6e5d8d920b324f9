/*
 * Loads the purchase products off the main thread and keeps only the in-app ones with a non-blank
 * Android identifier. It sets each kept product's special-offer flag and shades the products with
 * a gradient from the accent to the primary theme colour down the list, then hands the list to the
 * view. onFirstViewAttach starts the first load through getProducts, and the two private helpers
 * run on the computation scheduler inside that chain.
 */
package com.zentevo.miku.screens.products;

import android.animation.ArgbEvaluator;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.common.ThemeColors;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.PurchaseProduct;
import com.zentevo.miku.screens.base.BasePresenter;

import kotlin.collections.IndexedValue;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the purchase products and prepares them for display
 */
public final class ProductsPresenter extends BasePresenter
        <ProductsContract.View>
        implements ProductsContract.Presenter {
    private final DataRepository repository;
    /**
     * Fixed for the presenter's lifetime, so every shown product carries the same flag.
     */
    private final boolean specialOfferMode;

    public ProductsPresenter(ru.terrakok.cicerone.Router router, DataRepository repository, boolean specialOfferMode) {
        super(router, repository);
        this.repository = repository;
        this.specialOfferMode = specialOfferMode;
    }

    /**
     * Changes the given product in place and returns that same object.
     */
    private PurchaseProduct applySpecialOfferMode(PurchaseProduct product) {
        product.setSpecialOffer(specialOfferMode);
        return product;
    }

    /**
     * The first load reuses any cached products and shows the progress indicator.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getProducts(false);
    }

    @Override
    public void getProducts(boolean refresh) {
        // Refresh loads skip showing progress, but both the success and error paths still call
        // showProgress(false).
        if (!refresh) {
            ProductsContract.View view = getViewState();
            if (view != null) view.showProgress(true);
        }

        // Keeps in-app products with an identifier, then colors them on the list
        io.reactivex.disposables.Disposable disposable = Observable.fromCallable((Callable<List<PurchaseProduct>>) () -> repository.getProducts(refresh))
                .subscribeOn(SchedulerProvider.INSTANCE.io())
                .observeOn(SchedulerProvider.INSTANCE.computation())
                .flatMapIterable((io.reactivex.functions.Function<List<PurchaseProduct>, List<PurchaseProduct>>) it -> it)
                .filter((io.reactivex.functions.Predicate<PurchaseProduct>) it -> it.isInAppPurchase())
                .filter((io.reactivex.functions.Predicate<PurchaseProduct>) it -> !kotlin.text.StringsKt.isBlank((CharSequence) it.getIdentifierAndroid()))
                .map((io.reactivex.functions.Function<PurchaseProduct, PurchaseProduct>) this::applySpecialOfferMode)
                .toList()
                .map((io.reactivex.functions.Function<List<PurchaseProduct>, List<PurchaseProduct>>) this::setGradientColors)
                .observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe((io.reactivex.functions.Consumer<List<PurchaseProduct>>) billingProducts -> {
                            // Progress is hidden before the list is shown; when getViewState
                            // returns null both calls are skipped and the loaded list is dropped.
                            ProductsContract.View view = getViewState();
                            if (view != null) {
                                view.showProgress(false);
                                view.showProducts(billingProducts);
                            }
                        }
                        , (io.reactivex.functions.Consumer<Throwable>) t -> {
                            // Any failure in the chain, from the repository call to the colouring,
                            // ends here: the throwable goes to the base presenter's handleError
                            // together with 60, then progress is hidden if a view is present.
                            ProductsPresenter.super.handleError(t, 60);
                            ProductsContract.View view = getViewState();
                            if (view != null) view.showProgress(false);
                        }
                );
        // Each call adds a new subscription and nothing here cancels an earlier one, so a refresh
        // started during a running load lets both deliver to the view.
        addDisposable(disposable);
    }

    private List<PurchaseProduct> setGradientColors(List<PurchaseProduct> items) {
        if (!items.isEmpty()) {
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();

            for (IndexedValue itemWithIndex : kotlin.collections.CollectionsKt.withIndex((Iterable<PurchaseProduct>) items)) {
                int i = itemWithIndex.getIndex();
                PurchaseProduct item = (PurchaseProduct) itemWithIndex.getValue();

                // Item i spans the fractions i/n to (i+1)/n, so each item's bottom colour equals
                // the next item's top. With 4 items, item 1 runs from 0.25 to 0.5 and the last
                // item ends at 1.0, pure primary.
                float step = (float) i / (float) items.size();

                Object topEvaluator = argbEvaluator.evaluate(step
                        , ThemeColors.INSTANCE.getAccentColor()
                        , ThemeColors.INSTANCE.getPrimaryColor());
                // A result that is not an Integer counts as missing, and the accent colour is used
                // instead.
                if(!(topEvaluator instanceof Integer)) topEvaluator = null;
                Integer oColorTop = (Integer) topEvaluator;
                if (oColorTop != null) {
                    item.setColorGradientTop(oColorTop.intValue());
                } else {
                    item.setColorGradientTop(ThemeColors.INSTANCE.getAccentColor());
                }

                // Division binds before addition, so this is step plus 1/n, not (step+1)/n.
                Object bottomEvaluator = argbEvaluator.evaluate(step + 1f
                        / (float) items.size()
                        , ThemeColors.INSTANCE.getAccentColor()
                        , ThemeColors.INSTANCE.getPrimaryColor());
                if(!(bottomEvaluator instanceof Integer)) bottomEvaluator = null;
                Integer oColorBottom = (Integer) bottomEvaluator;
                if (oColorBottom != null) {
                    item.setColorGradientBottom(oColorBottom.intValue());
                } else {
                    item.setColorGradientBottom(ThemeColors.INSTANCE.getPrimaryColor());
                }
            }
        }
        return items;
    }

}
