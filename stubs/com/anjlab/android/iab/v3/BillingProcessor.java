// Stand-in for anjlab's BillingProcessor (Play billing is not rebuilt here): it answers unpaid.
// Nothing is owned at an app's start and purchase()/subscribe() never complete; only a test's own call of
// completePurchaseForTest completes the product purchase the app launched. No start, setting or class passes it.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingProcessor {
    private static BillingProcessor current;
    private final IBillingHandler handler;
    // Owned by the device's store account (one per installed app), so an unconsumed purchase outlives its processor.
    private static final Map<Context, Map<String, TransactionDetails>> accounts = new WeakHashMap<>();
    private final Map<String, TransactionDetails> ownedProducts;
    private boolean initialized;
    private String launched;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
        ownedProducts = accounts.computeIfAbsent(context.getApplicationContext(), c -> new LinkedHashMap<>());
        current = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current == this) {
                initialized = true;
                handler.onBillingInitialized();
            }
        });
    }

    public static boolean isIabServiceAvailable(Context context) {
        // This stub always returns true, unlike the library, which checks that the Play billing
        // service can be reached.
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    // The purchase flow is "started" but the user never pays.
    public boolean purchase(Activity activity, String productId, String developerPayload) {
        if (initialized) launched = productId;
        return initialized;
    }

    public boolean subscribe(Activity activity, String productId, String developerPayload) {
        // This stub starts no flow, unlike the library, which launches Play's subscription
        // purchase.
        return initialized;
    }

    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(ownedProducts.keySet());
    }

    public List<String> listOwnedSubscriptions() {
        // This stub always returns an empty list, where the library lists the subscriptions it has
        // cached from Play.
        return new ArrayList<>();
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId) {
        return ownedProducts.get(productId);
    }

    public TransactionDetails getSubscriptionTransactionDetails(String productId) {
        return null;
    }

    public boolean consumePurchase(String productId) {
        return ownedProducts.remove(productId) != null;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // This stub always returns false, unlike the library, which handles and returns true for
        // the result of its own purchase request.
        return false;
    }

    public void release() {
        if (current == this) {
            current = null;
        }
    }

    /** For tests only: the user pays, with the given token, for the purchase the app launched on the live processor. */
    public static void completePurchaseForTest(String purchaseToken) {
        BillingProcessor processor = current;
        if (processor == null || processor.launched == null) {
            throw new IllegalStateException("No purchase flow was launched");
        }
        String productId = processor.launched;
        processor.launched = null;
        TransactionDetails details = new TransactionDetails(new PurchaseInfo(new PurchaseData(purchaseToken, false)));
        processor.ownedProducts.put(productId, details);
        processor.handler.onProductPurchased(productId, details);
    }
}
