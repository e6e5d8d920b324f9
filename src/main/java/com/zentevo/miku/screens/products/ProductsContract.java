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
         * The presenter treats this flag as a forced reload: true refetches the products and shows no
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
        private final boolean specialOfferMode;
        private final boolean fullScreen;
        private final boolean thankYouOffer;

        /**
         * Default options have every flag off.
         */
        public LoadOptions() {
            this(false, false, false);
        }

        /**
         * Flags are fixed at construction, since the class has no setters.
         */
        public LoadOptions(boolean specialOfferMode, boolean fullScreen, boolean thankYouOffer) {
            this.specialOfferMode = specialOfferMode;
            this.fullScreen = fullScreen;
            this.thankYouOffer = thankYouOffer;
        }

        public LoadOptions(boolean specialOfferMode, boolean fullScreen) {
            this(specialOfferMode, fullScreen, false);
        }

        // Kotlin default-argument constructor: a set bit in mask selects the default (false).
        public LoadOptions(boolean specialOfferMode, boolean fullScreen, boolean thankYouOffer, int mask, Object marker) {
            this((mask & 1) == 0 && specialOfferMode, (mask & 2) == 0 && fullScreen, (mask & 4) == 0 && thankYouOffer);
        }

        public final boolean getSpecialOfferMode() {
            return specialOfferMode;
        }

        public final boolean getFullScreen() {
            return fullScreen;
        }

        public final boolean getThankYouOffer() {
            return thankYouOffer;
        }
    }
}
