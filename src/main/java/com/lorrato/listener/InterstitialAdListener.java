/*
 * Callback contract with three no-argument hooks for loaded, closed and failed-to-load events.
 */
package com.lorrato.listener;

public interface InterstitialAdListener {
    void onInterstitialAdLoaded();

    void onAdClosed();

    void onAdFailedToLoad();
}
