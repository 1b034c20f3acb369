// Stand-in for the Play Billing library that answers unpaid; no billing service can be had here.
package com.android.billingclient.api;

/**
 * The outcome of a billing call, as one of BillingClient.BillingResponseCode.
 */
public final class BillingResult {
    /**
     * No debug message here, unlike the library's BillingResult.
     */
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
