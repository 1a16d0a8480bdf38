/*
 * Binds FullQuoteActivity's annotated view fields and click handlers to views found under a root,
 * using ButterKnife's internal helpers. The constructor finds each required id in source, assigns
 * the typed fields, and gives each clickable view a DebouncingOnClickListener that forwards to
 * onClick or onToolClick. The clickable views are also kept here so unbind can detach them later.
 * unbind clears the activity's fields, removes each listener it set, drops its own references and
 * then lets the base class clean up.
 */
package com.cytalia.qoutations.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.ui.base.BaseActivity_ViewBinding;
import com.cytalia.qoutations.ui.widgets.FontTextView;

public class FullQuoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private FullQuoteActivity target;

  /**
   * Each View field keeps one clickable view only so unbind can remove its listener; llBackground
   * and tvSave are also written to activity fields, while the rest are click targets only.
   */
  private View llBackgroundView;

  private View tvSaveView;

  private View ivBackView;

  private View llFontPlusView;

  private View llFontMinusView;

  private View llChangeTextView;

  private View llAlignLeftView;

  private View llAlignRightView;

  private View llAlignCenterView;

  private View llTextColorView;

  private View llShadowColorView;

  private View llTextBoldView;

  private View llTextItalicView;

  private View llFontView;

  private View llEditView;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity layout.
   */
  public FullQuoteActivity_ViewBinding(FullQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullQuoteActivity_ViewBinding(final FullQuoteActivity target, View source) {
    // The base class binds its own fields first from the same root.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source; the string names the field
    // for that failure.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", FontTextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", FontTextView.class);
    target.rvBackgrounds = Utils.findRequiredViewAsType(source, R.id.rvBackgrounds, "field 'rvBackgrounds'", RecyclerView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    View view;
    // llBackground is both the starting llSelected and a tab button, so it is found once as a
    // plain View, cast for the field, and given the tab listener.
    view = Utils.findRequiredView(source, R.id.llBackground, "field 'llSelected' and method 'onToolClick'");
    target.llSelected = Utils.castView(view, R.id.llBackground, "field 'llSelected'", LinearLayout.class);
    llBackgroundView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so rapid taps do
    // not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // tvSave is both a field and a trigger for the activity's shared onClick, where its id selects
    // the save branch.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views are click targets only; their ids all route into the activity's single
    // onClick switch, which tells them apart by getId.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFontPlus, "method 'onClick'");
    llFontPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFontMinus, "method 'onClick'");
    llFontMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeText, "method 'onClick'");
    llChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlignLeft, "method 'onClick'");
    llAlignLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlignRight, "method 'onClick'");
    llAlignRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlignCenter, "method 'onClick'");
    llAlignCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTextColor, "method 'onClick'");
    llTextColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShadowColor, "method 'onClick'");
    llShadowColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTextBold, "method 'onClick'");
    llTextBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTextItalic, "method 'onClick'");
    llTextItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFont, "method 'onClick'");
    llFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llEdit joins llBackground on onToolClick, the two tab buttons that switch the flipper.
    view = Utils.findRequiredView(source, R.id.llEdit, "method 'onToolClick'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullQuoteActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them once unbound.
    target.rlBg = null;
    target.tvAuthor = null;
    target.tvQuote = null;
    target.rvBackgrounds = null;
    target.flipper = null;
    target.llSelected = null;
    target.ivBg = null;
    target.tvSave = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls back into the activity.
    llBackgroundView.setOnClickListener(null);
    llBackgroundView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFontPlusView.setOnClickListener(null);
    llFontPlusView = null;
    llFontMinusView.setOnClickListener(null);
    llFontMinusView = null;
    llChangeTextView.setOnClickListener(null);
    llChangeTextView = null;
    llAlignLeftView.setOnClickListener(null);
    llAlignLeftView = null;
    llAlignRightView.setOnClickListener(null);
    llAlignRightView = null;
    llAlignCenterView.setOnClickListener(null);
    llAlignCenterView = null;
    llTextColorView.setOnClickListener(null);
    llTextColorView = null;
    llShadowColorView.setOnClickListener(null);
    llShadowColorView = null;
    llTextBoldView.setOnClickListener(null);
    llTextBoldView = null;
    llTextItalicView.setOnClickListener(null);
    llTextItalicView = null;
    llFontView.setOnClickListener(null);
    llFontView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
