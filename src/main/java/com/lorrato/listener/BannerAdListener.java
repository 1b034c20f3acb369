/*
 * Callback contract declaring one no-argument hook, onAdLoaded, for implementers.
 */
package com.lorrato.listener;

public interface BannerAdListener {
    void onAdLoaded();
}
