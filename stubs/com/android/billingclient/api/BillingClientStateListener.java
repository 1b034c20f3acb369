// Stand-in for the Play Billing library that answers unpaid; no billing service can be had here.
package com.android.billingclient.api;

/**
 * Lacks onBillingServiceDisconnected, which the library's interface also declares.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
