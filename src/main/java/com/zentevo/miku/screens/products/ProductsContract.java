package com.zentevo.miku.screens.products;

import com.zentevo.miku.model.PurchaseProduct;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

/**
 * Products contract interfaces
 */
public interface ProductsContract {

    /**
     * Presenter contract
     */
    interface Presenter {
        /**
         * The presenter treats this flag as a cache read: true reads from cache and shows no
         * progress indicator.
         */
        void getProducts(boolean refresh);
    }

    /**
     * View contract
     */
    interface View extends BaseViewContract.BaseView {
        void showProducts(List<PurchaseProduct> products);
        void showProgress(boolean show);
    }

    /**
     * Load option flags
     */
    final class LoadOptions {
        private final boolean forceRefresh;
        private final boolean animate;
        private final boolean fromCache;

        /**
         * Default options have every flag off.
         */
        public LoadOptions() {
            this(false, false, false);
        }

        /**
         * Flags are fixed at construction, since the class has no setters.
         */
        public LoadOptions(boolean forceRefresh, boolean animate, boolean fromCache) {
            this.forceRefresh = forceRefresh;
            this.animate = animate;
            this.fromCache = fromCache;
        }

        public LoadOptions(boolean forceRefresh, boolean animate) {
            this(forceRefresh, animate, false);
        }

        // Kotlin default-argument constructor: a set bit in mask selects the default (false).
        public LoadOptions(boolean forceRefresh, boolean animate, boolean fromCache, int mask, Object marker) {
            this((mask & 1) == 0 && forceRefresh, (mask & 2) == 0 && animate, (mask & 4) == 0 && fromCache);
        }

        public final boolean getForceRefresh() {
            return forceRefresh;
        }

        public final boolean getAnimate() {
            return animate;
        }

        public final boolean getFromCache() {
            return fromCache;
        }
    }
}
