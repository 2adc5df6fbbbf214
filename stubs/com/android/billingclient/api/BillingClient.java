// Stand-in for Google Play Billing (com.android.billingclient:billing), which no public Maven registry serves.
// Only the members the app calls. It answers unpaid: nothing is owned and no purchase goes through, unless a
// test itself calls BillingClient.setOwnedForTest(...).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Products the stand-in reports as owned: product id -> product type. Only tests fill it. */
    private static final Map<String, String> owned = new LinkedHashMap<>();

    /** For tests only: the store then reports this product as bought (and lets a purchase of it go through). */
    public static void setOwnedForTest(String productId, String productType) {
        owned.put(productId, productType);
    }

    /** For tests only: back to unpaid. */
    public static void clearOwnedForTest() {
        owned.clear();
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Answers OK at once, on the caller's thread; Play Billing connects to the Play Store and
        // calls back later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            // Every product asked for comes back, carrying only its id and type; Play Billing
            // returns only products it knows.
            list.add(new ProductDetails(p.productId, p.productType));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        // No purchase screen opens and the activity is ignored: an unowned product fails as
        // unavailable, and an owned one succeeds at once.
        if (!owned.containsKey(details.getProductId())) {
            BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
            listener.onPurchasesUpdated(result, null);
            return result;
        }
        BillingResult ok = new BillingResult(BillingResponseCode.OK);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase(details.getProductId()));
        listener.onPurchasesUpdated(ok, purchases);
        return ok;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<String, String> e : owned.entrySet()) {
            if (e.getValue().equals(params.productType)) {
                list.add(new Purchase(e.getKey()));
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
