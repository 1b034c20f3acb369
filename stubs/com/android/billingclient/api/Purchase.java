// Stand-in for the Play Billing library that answers unpaid; no billing service can be had here.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * One bought product. The stand-in only makes them for products a test recorded, always
 * PURCHASED.
 */
public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public List<String> getSkus() {
        return Collections.singletonList(sku);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }
}
