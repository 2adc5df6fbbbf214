// Stand-in for Google Play Billing (com.android.billingclient:billing), which no public Maven registry serves.
// Only the members the app calls. It answers unpaid: nothing is owned and no purchase goes through, unless a
// test itself calls BillingClient.setOwnedForTest(...).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            // Nothing is checked here; Play Billing's build throws when no product type was set.
            return new QueryPurchasesParams(productType);
        }
    }
}
