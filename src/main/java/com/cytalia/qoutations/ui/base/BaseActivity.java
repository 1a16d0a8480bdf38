/*
 * Shared start-up for screens. Subclasses supply a layout and receive onGetReady once
 * setContentView, view binding, toolbar setup and the native ad refresh have run. The ad and
 * toolbar fields stay null on layouts without those ids.
 */
package com.cytalia.qoutations.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.ads.AdUtils;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public abstract class BaseActivity extends AppCompatActivity {
    @Nullable
    @BindView(R.id.ad_view)
    protected UnifiedNativeAdView adView;
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public abstract int getLayoutRes();

    public abstract void onGetReady(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Binding must follow setContentView, or the annotated views are not found.
        ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // adView may be null here; showNativeAd skips a null view.
        refreshNativeAd();
        onGetReady(savedInstanceState);
    }

    public boolean isSafe() {
        return !isFinishing() && !isDestroyed();
    }

    public void refreshNativeAd() {
        AdUtils.getInstance().showNativeAd(adView);
    }
}
