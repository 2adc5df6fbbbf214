// Stand-in for Google Play Billing (com.android.billingclient:billing), which no public Maven registry serves.
// Only the members the app calls. It answers unpaid: nothing is owned and no purchase goes through, unless a
// test itself calls BillingClient.setOwnedForTest(...).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        // Always PURCHASED here; Play Billing can also report a purchase as pending.
        return PurchaseState.PURCHASED;
    }
}
