/*
 * Binds an activity's ad view and toolbar from its window's decor view. Each field is left null
 * when the layout lacks that id. unbind clears both fields and throws if it is called twice.
 */
package com.cytalia.qoutations.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.qoutations.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The one-argument form searches the whole window, so views are found only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.adView = Utils.findOptionalViewAsType(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.toolbar = null;
  }
}
