package com.zentevo.miku.screens.products;

import android.animation.ArgbEvaluator;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.common.ThemeColors;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.PurchaseProduct;
import com.zentevo.miku.screens.base.BasePresenter;

import d.a.p;

import io.a.i;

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
     * Fixed for the presenter's lifetime and copied onto every product that passes the filters.
     */
    private final boolean forceRefresh;

    public ProductsPresenter(h.a.a.f_2 router, DataRepository repository, boolean forceRefresh) {
        super(router, repository);
        this.repository = repository;
        this.forceRefresh = forceRefresh;
    }

    private PurchaseProduct applyForceRefresh(PurchaseProduct product) {
        product.setForceRefresh(forceRefresh);
        return product;
    }

    /**
     * The first load always bypasses the cache and shows the progress indicator.
     */
    @Override
    protected void a() {
        super.a();
        getProducts(false);
    }

    @Override
    public void getProducts(boolean fromCache) {
        // Cached loads skip showing progress, but both the success and error paths still call
        // showProgress(false).
        if (!fromCache) {
            ProductsContract.View view = c();
            if (view != null) view.showProgress(true);
        }

        // Keeps in-app products with an identifier, then colors them on the list
        io.a.b.c_2 disposable = i.a((Callable<List<PurchaseProduct>>) () -> repository.getRecords(fromCache))
                .b(SchedulerProvider.INSTANCE.io())
                .a(SchedulerProvider.INSTANCE.computation())
                .c((io.a.d.e_2<List<PurchaseProduct>, List<PurchaseProduct>>) it -> it)
                .a((io.a.d.g_2<PurchaseProduct>) it -> it.isInAppPurchase())
                .a((io.a.d.g_2<PurchaseProduct>) it -> !d.f.e_2.a((CharSequence) it.getIdentifierAndroid()))
                .d((io.a.d.e_2<PurchaseProduct, PurchaseProduct>) this::applyForceRefresh)
                .f()
                .a((io.a.d.e_2<List<PurchaseProduct>, List<PurchaseProduct>>) this::setGradientColors)
                .a(SchedulerProvider.INSTANCE.mainThread())
                .a((io.a.d.d_2<List<PurchaseProduct>>) billingProducts -> {
                            // The view may have detached while loading; the results are then
                            // dropped.
                            ProductsContract.View view = c();
                            if (view != null) {
                                view.showProgress(false);
                                view.showProducts(billingProducts);
                            }
                        }
                        , (io.a.d.d_2<Throwable>) t -> {
                            // The base handler runs before progress is hidden.
                            ProductsPresenter.super.handleError(t, 60);
                            ProductsContract.View view = c();
                            if (view != null) view.showProgress(false);
                        }
                );
        addDisposable(disposable);
    }

    /**
     * Mutates and returns the same list. Colors run from accent toward primary down the list. An
     * empty list is returned unchanged.
     */
    private List<PurchaseProduct> setGradientColors(List<PurchaseProduct> items) {
        if (!items.isEmpty()) {
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();

            for (p itemWithIndex : d.a.e_2.a((Iterable<PurchaseProduct>) items)) {
                int i = itemWithIndex.a();
                PurchaseProduct item = (PurchaseProduct) itemWithIndex.b();

                // With 4 items and index 1, step is 0.25. The top color sits a quarter of the way
                // from accent to primary and the bottom at 0.5, so each item's bottom matches the
                // next item's top.
                float step = (float) i / (float) items.size();

                Object topEvaluator = argbEvaluator.evaluate(step
                        , ThemeColors.INSTANCE.getAccentColor()
                        , ThemeColors.INSTANCE.getPrimaryColor());
                // evaluate returns Object. A non-Integer result falls back to accent for the top
                // and primary for the bottom.
                if(!(topEvaluator instanceof Integer)) topEvaluator = null;
                Integer oColorTop = (Integer) topEvaluator;
                if (oColorTop != null) {
                    item.setColorGradientTop(oColorTop.intValue());
                } else {
                    item.setColorGradientTop(ThemeColors.INSTANCE.getAccentColor());
                }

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
