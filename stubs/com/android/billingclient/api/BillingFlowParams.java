// Stand-in for the Play Billing library that answers unpaid; no billing service can be had here.
package com.android.billingclient.api;

/**
 * Names the product a purchase flow is for. The stand-in never buys, so it keeps nothing.
 */
public final class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setSku(String sku) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
