/*
 * Wraps a Play Billing client for the single remove-ads product. l connects and queries existing
 * purchases, and f starts a purchase on the activity that l stored. Both the purchases-updated
 * listener set in the constructor and the purchase query feed into report, which reduces every
 * answer to onPurchaseSuccess or onPurchaseFailed. l must run before f, because f needs the
 * client's connection and the stored activity.
 */
package com.lorrato.helper;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lorrato.listener.InAppPurchaseListener;

import java.util.List;

/**
 * Buys and checks the one remove-ads product through Play Billing. Every answer reaches the
 * listener only as success (bought) or failure (anything else).
 */
public class InAppPurchase1Class {
    private static final String PRODUCT_ID = "remove_ads";

    private final InAppPurchaseListener listener;
    private final BillingClient billingClient;
    private Activity activity;

    public InAppPurchase1Class(Context context, InAppPurchaseListener listener) {
        this.listener = listener;
        // The same report method receives purchases made in the flow, so a finished or cancelled
        // purchase reaches the listener the same way as a query answer.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this::report)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Connects to the billing service and reports whether the remove-ads product is bought. The
     * activity is kept as the host of the purchase flow that f starts.
     */
    public void l(Activity activity) {
        this.activity = activity;
        // Each call starts a new connection attempt. A failed setup is reported as
        // onPurchaseFailed, the same as not having bought.
        billingClient.startConnection(result -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Only an OK connection leads to the purchase query, whose answer goes to report.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this::report);
            } else {
                listener.onPurchaseFailed();
            }
        });
    }

    /**
     * Starts the purchase flow of the remove-ads product on the activity given to l. Its outcome
     * arrives through report; a flow that cannot start is reported as failed here.
     */
    public void f() {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(PRODUCT_ID).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onPurchaseFailed();
        }
    }

    /**
     * Success only for an OK answer holding the remove-ads product in the PURCHASED state; a
     * pending purchase counts as not bought.
     */
    private void report(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The list is read only after an OK code. An OK answer with no matching purchased
            // product also ends in onPurchaseFailed.
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(PRODUCT_ID)
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    listener.onPurchaseSuccess();
                    return;
                }
            }
        }
        listener.onPurchaseFailed();
    }
}
