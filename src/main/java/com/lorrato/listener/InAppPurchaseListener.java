/*
 * Callback contract with two no-argument hooks, one for purchase success, one for failure.
 */
package com.lorrato.listener;

public interface InAppPurchaseListener {
    void onPurchaseSuccess();
    void onPurchaseFailed();
}
