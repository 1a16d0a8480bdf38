/*
 * Feeds a RecyclerView from one mixed list that holds quotes and native ads. getItemViewType picks
 * the row kind by testing each entry with instanceof, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the entry to the type its holder expects. Entries are
 * appended, inserted or replaced through methods that notify the view. QuoteHolder reads the same
 * list for its open, copy and share actions, so the list and the notifications must stay in step.
 */
package com.cytalia.qoutations.ui.adapters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.listeners.GenCallback;
import com.cytalia.qoutations.model.Quote;
import com.cytalia.qoutations.ui.base.BaseViewHolder;
import com.cytalia.qoutations.ui.viewholders.NativeAdHolder;
import com.cytalia.qoutations.ui.widgets.FontTextView;
import com.cytalia.qoutations.ui.widgets.NinjaToast;
import com.cytalia.qoutations.utils.Utils;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class QuotesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	public static final int QUOTE_VIEW = 0;
	public static final int NATIVE_AD = 1;
	private GenCallback<Quote> clickListener;
	private GenCallback<Uri> shareListener;
	/**
	 * Any entry that is not a Quote is treated as an ad and cast to UnifiedNativeAd when bound.
	 */
	private ArrayList<Object> list = new ArrayList<>();

	public void addItem(Object e) {
		list.add(e);
		notifyItemInserted(list.size() - 1);
	}

	/**
	 * position must lie in 0..size inclusive, or ArrayList.add throws IndexOutOfBoundsException.
	 * For example, with 5 items, position 5 appends and 6 throws.
	 */
	public void addNative(UnifiedNativeAd e, int position) {
		list.add(position, e);
		notifyItemInserted(position);
	}

	/**
	 * Copies the given entries into the adapter's own list, so later changes to the caller's list
	 * are not seen here.
	 */
	public void updateData(ArrayList<Object> list) {
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than NATIVE_AD gets the quote layout.
		if (viewType != NATIVE_AD) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qoutations, parent, false);
			return new QuoteHolder(view);
		}
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_rectangle, parent, false);
		return new NativeAdHolder(view);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		if (getItemViewType(position) == NATIVE_AD)
			((NativeAdHolder)holder).bind((UnifiedNativeAd)list.get(position));
		else
			((QuoteHolder)holder).bind((Quote)list.get(position));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public int getItemViewType(int position) {
		return list.get(position) instanceof Quote ? QUOTE_VIEW : NATIVE_AD;
	}

	/**
	 * Appends instead of replacing, then refreshes every row instead of notifying only the
	 * inserted range.
	 */
	public void addData(ArrayList<Quote> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public void setClickListener(GenCallback<Quote> clickListener) {
		this.clickListener = clickListener;
	}

	public void setShareListener(GenCallback<Uri> shareListener) {
		this.shareListener = shareListener;
	}

	public class QuoteHolder extends BaseViewHolder {
		@BindView(R.id.tvQuote) FontTextView tvQuote;
		@BindView(R.id.llMain) LinearLayout llMain;
		@BindView(R.id.tvAuthor) TextView tvAuthor;
		@BindView(R.id.tvSource) TextView tvSource;
		@BindView(R.id.ivBg) ImageView ivBg;
		@BindView(R.id.llCapture) RelativeLayout llCapture;

		public QuoteHolder(View view) {
			super(view);
		}

		/**
		 * Each branch reads the item at getAdapterPosition; a tap while a list refresh is pending
		 * has no position and is ignored.
		 */
		@OnClick({R.id.ivCopy, R.id.ivShare, R.id.llCapture}) void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION)
				return;
			switch (view.getId()) {
				case R.id.llCapture:
					// Opening a quote does nothing while no click listener is set.
					if (clickListener != null) clickListener.onCallback((Quote)list.get(getAdapterPosition()));
					break;
				case R.id.ivCopy:
					Quote quote = (Quote)list.get(getAdapterPosition());
					// The copied text is the quote, a line break, then the author in parentheses.
					Utils.copyText(quote.getQuote() + "\n(" + quote.getAuthor() + ")");
					NinjaToast.show(view.getContext(), "Copied");
					break;
				case R.id.ivShare:
					// Renders the llCapture container to a bitmap and passes the Uri returned by
					// saveImageToCache to the share listener.
					Bitmap bitmap = Utils.getBitmapFromView(llCapture);
					shareListener.onCallback(Utils.saveImageToCache(view.getContext(), bitmap));
					break;
			}
		}

		public void bind(Quote quote) {
			tvQuote.setText(quote.getQuote());
			// The typeface is reloaded from assets on every bind, which overrides any fontName
			// given in the layout.
			tvQuote.setFont("high_school_usa_sans.ttf");
			// The drawable is set as the image view's background, not as its image source.
			ivBg.setBackgroundResource(quote.getDrawableRes());
			tvAuthor.setText(quote.getAuthor());
		}
	}
}
