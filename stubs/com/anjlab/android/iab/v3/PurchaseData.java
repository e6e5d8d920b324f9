// Stand-in for anjlab's PurchaseData (Play billing is not rebuilt here): token, renewal.
package com.anjlab.android.iab.v3;

/**
 * This stub holds only the token and the renewal flag; the library's PurchaseData also carries the
 * order id, product id and purchase time.
 */
public class PurchaseData {
    public final String purchaseToken;
    public final boolean autoRenewing;

    public PurchaseData(String purchaseToken, boolean autoRenewing) {
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }
}
