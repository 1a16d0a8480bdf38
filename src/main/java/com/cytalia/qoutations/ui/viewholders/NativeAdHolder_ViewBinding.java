/*
 * Fills NativeAdHolder's adView from the row view and clears it again on unbind. The lookup throws
 * if ad_view is absent or is not a UnifiedNativeAdView.
 */
package com.cytalia.qoutations.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.qoutations.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdHolder_ViewBinding implements Unbinder {
  private NativeAdHolder target;

  public NativeAdHolder_ViewBinding(NativeAdHolder target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  public void unbind() {
    NativeAdHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
