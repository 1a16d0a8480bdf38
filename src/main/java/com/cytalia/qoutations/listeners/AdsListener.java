/*
 * Callback for when an interstitial ad has closed.
 */
package com.cytalia.qoutations.listeners;

public interface AdsListener {
    void onAdClosed();
}
