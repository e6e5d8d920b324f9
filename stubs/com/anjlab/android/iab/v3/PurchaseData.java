// Stand-in for anjlab's PurchaseData (Play billing is not rebuilt here): product, token, renewal.
package com.anjlab.android.iab.v3;

public class PurchaseData {
    public final String productId;
    public final String purchaseToken;
    public final boolean autoRenewing;

    public PurchaseData(String productId, String purchaseToken, boolean autoRenewing) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }
}
