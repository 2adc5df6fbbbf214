/*
 * Sells three products through the Play Billing library and keeps the results as boolean flags in
 * shared prefs. On creation it connects, and a successful connection lets restorePurchases rebuild
 * every flag from what the store reports as owned. Tapping an offer runs buy, which looks up the
 * product details and launches the purchase flow. The result arrives in onPurchasesUpdated, which
 * records each purchase through grant. When a purchase leaves PREF_SUB_ACTIVE set, the user moves
 * on to ProSubsActivity.
 */
package com.quarenor.resistancebandworkoutformenathome.Subs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.Collections;
import java.util.List;

/**
 * Premium offers: monthly, yearly and lifetime. A purchase sets its flag and PREF_SUB_ACTIVE in
 * "MyPrf2023_1"; every screen reads these flags to hide ads and unlock plans.
 */
public class SubsActivity extends AppCompatActivity {

    /**
     * Other screens open this same file by name to read the flags below.
     */
    public static final String PREFS_NAME = "MyPrf2023_1";

    // Entitlement flags (booleans in PREFS_NAME)
    public static final String PREF_SUB_MONTHLY = "sub_monthly";
    public static final String PREF_SUB_YEARLY = "sub_yearly";
    public static final String PREF_SUB_LIFETIME = "sub_lifetime";
    public static final String PREF_SUB_ACTIVE = "sub_active";

    // Store products
    public static final String SKU_MONTHLY = "premium_monthly";
    /**
     * Monthly and yearly are bought as subscriptions and lifetime as a one-time in-app product;
     * these ids must match the store's product ids.
     */
    public static final String SKU_YEARLY = "premium_yearly";
    public static final String SKU_LIFETIME = "premium_lifetime";

    /**
     * Built and connected in onCreate and ended in onDestroy; buy and restorePurchases rely on
     * this one client.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs);

        LinearLayout monthly = findViewById(R.id.subsMonthly);
        LinearLayout yearly = findViewById(R.id.subsYearly);
        LinearLayout lifetime = findViewById(R.id.subsLifetime);
        ImageView close = findViewById(R.id.subsClose);

        // The client accepts pending purchases, but grant records nothing until a purchase reaches
        // the purchased state.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Restores only after an OK setup; any other result leaves the stored flags as
                    // they were.
                    restorePurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        monthly.setOnClickListener(v -> buy(SKU_MONTHLY, BillingClient.ProductType.SUBS));
        yearly.setOnClickListener(v -> buy(SKU_YEARLY, BillingClient.ProductType.SUBS));
        // Each product type must match how that product is set up in the store, or the details
        // query comes back empty.
        lifetime.setOnClickListener(v -> buy(SKU_LIFETIME, BillingClient.ProductType.INAPP));
        close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }

    private void buy(String productId, String productType) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, list) -> {
            // A failed query and an unknown product id both end here with the same message, and no
            // purchase flow is launched.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
                Toast.makeText(this, R.string.subs_not_available, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only one product was asked for, so the first entry is the one to buy.
            ProductDetails details = list.get(0);
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                    .build();
            billingClient.launchBillingFlow(this, flowParams);
        });
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The purchase list can be null even with an OK code, so both are checked before any
        // grant.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                grant(purchase);
            }
            // apply updates the in-memory prefs at once, so this read already sees the flags grant
            // just set. A purchase that is still pending sets nothing, and the screen stays open.
            if (getPrefs().getBoolean(PREF_SUB_ACTIVE, false)) {
                Toast.makeText(this, R.string.subs_thanks, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, ProSubsActivity.class));
                finish();
            }
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel is silent; every other non-OK result shows the unavailable message.
            Toast.makeText(this, R.string.subs_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /** Sets the flags from what the store reports as owned (a lapsed subscription clears its flag). */
    private void restorePurchases() {
        // Subscriptions are queried first and in-app products inside that callback, so the reset
        // below happens only after both answers are in.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subs) -> {
            // A failed query returns before the reset, so the previous flags are kept.
            if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(), (inappResult, inapp) -> {
                if (inappResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                // All flags are reset, then each owned product sets its flag again, so anything
                // the store no longer reports stays false. For example, an expired monthly plan is
                // missing from subs, so sub_monthly and sub_active end false unless another plan
                // is owned.
                getPrefs().edit()
                        .putBoolean(PREF_SUB_MONTHLY, false)
                        .putBoolean(PREF_SUB_YEARLY, false)
                        .putBoolean(PREF_SUB_LIFETIME, false)
                        .putBoolean(PREF_SUB_ACTIVE, false)
                        .apply();
                for (Purchase purchase : subs) {
                    grant(purchase);
                }
                for (Purchase purchase : inapp) {
                    grant(purchase);
                }
            });
        });
    }

    private void grant(Purchase purchase) {
        // Pending or unspecified purchases change no flag.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        // One purchase can list several products. Each known id sets its own flag plus
        // PREF_SUB_ACTIVE, and unknown ids are skipped.
        for (String product : purchase.getProducts()) {
            if (SKU_MONTHLY.equals(product)) {
                editor.putBoolean(PREF_SUB_MONTHLY, true).putBoolean(PREF_SUB_ACTIVE, true);
            } else if (SKU_YEARLY.equals(product)) {
                editor.putBoolean(PREF_SUB_YEARLY, true).putBoolean(PREF_SUB_ACTIVE, true);
            } else if (SKU_LIFETIME.equals(product)) {
                editor.putBoolean(PREF_SUB_LIFETIME, true).putBoolean(PREF_SUB_ACTIVE, true);
            }
        }
        // All flag changes for this purchase are written in one apply.
        editor.apply();
    }
}
