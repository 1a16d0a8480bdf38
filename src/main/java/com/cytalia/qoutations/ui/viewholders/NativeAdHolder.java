/*
 * Holds a native-ad row of the quotes list and binds its ad_view into adView when the holder is
 * constructed.
 */
package com.cytalia.qoutations.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.ui.base.BaseViewHolder;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdHolder extends BaseViewHolder {
	@BindView(R.id.ad_view) UnifiedNativeAdView adView;

	public NativeAdHolder(View itemView) {
		super(itemView);
		// Binding happens in the constructor, so adView is set before any bind call.
		ButterKnife.bind(this, itemView);
	}

	public void bind(UnifiedNativeAd nativeAd) {
	}
}
