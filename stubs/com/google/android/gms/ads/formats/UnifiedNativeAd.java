// Stand-in for the ad service's native ad, which is not part of this build: a loaded ad that a
// native ad row is bound to.
package com.google.android.gms.ads.formats;

/**
 * Empty here; the library's ad carries its content.
 */
public abstract class UnifiedNativeAd {
}
