// Stand-in for the ad network, which is not part of this build: no ad can load here, so an
// interstitial closes at once and a native ad slot stays empty and hidden.
package com.cytalia.qoutations.ads;

import android.view.View;

import com.cytalia.qoutations.listeners.AdsListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdUtils {

    private static AdUtils instance;

    public static AdUtils getInstance() {
        if (instance == null) {
            instance = new AdUtils();
        }
        return instance;
    }

    /**
     * Closes at once, so the listener's follow-up runs right away on the caller's thread.
     */
    public void showInterstitial(AdsListener listener) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * Hides the slot so the layout gives it no space; null means the layout has no ad view.
     */
    public void showNativeAd(UnifiedNativeAdView adView) {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
