// Stand-in for anjlab's PurchaseInfo (Play billing is not rebuilt here): holds the purchase data.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
