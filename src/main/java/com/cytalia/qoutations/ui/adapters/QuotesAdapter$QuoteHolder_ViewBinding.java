/*
 * Wires a QuoteHolder to its inflated item view. The constructor looks up six views by id and
 * stores them in the holder's fields, then attaches debounced click listeners to three views, and
 * each listener forwards to the holder's onClick. unbind reverses this by clearing the holder's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.cytalia.qoutations.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.ui.widgets.FontTextView;

public class QuotesAdapter$QuoteHolder_ViewBinding implements Unbinder {
  private QuotesAdapter.QuoteHolder target;

  /**
   * Kept so unbind can detach the listener. llCapture is both a field target and a click source,
   * so its view is found once and used for both.
   */
  private View llCaptureView;

  private View ivCopyView;

  private View ivShareView;

  public QuotesAdapter$QuoteHolder_ViewBinding(final QuotesAdapter.QuoteHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", FontTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // findRequiredView throws if the id is missing from source, and the message string says what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.llCapture, "field 'llCapture' and method 'onClick'");
    target.llCapture = Utils.castView(view, R.id.llCapture, "field 'llCapture'", RelativeLayout.class);
    llCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivCopy and ivShare have no holder field, so only the view is kept, for unbind to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivCopy, "method 'onClick'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotesAdapter.QuoteHolder target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuote = null;
    target.llMain = null;
    target.tvAuthor = null;
    target.tvSource = null;
    target.ivBg = null;
    target.llCapture = null;

    llCaptureView.setOnClickListener(null);
    llCaptureView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
