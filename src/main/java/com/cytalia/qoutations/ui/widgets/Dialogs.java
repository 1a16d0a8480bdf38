/*
 * Shows one app dialog at a time from a single enum instance. Each show method first dismisses
 * whatever dialog is open, builds a new Dialog or BottomSheetDialog from a layout, wires its
 * buttons, places a native ad in its ad_view and then shows it. dismissDialog and isShowing act on
 * the shared mDialog field, so a dialog opened from one screen replaces any dialog another screen
 * left open.
 */
package com.cytalia.qoutations.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.ads.AdUtils;
import com.cytalia.qoutations.listeners.GenCallback;
import com.cytalia.qoutations.model.FontModel;
import com.cytalia.qoutations.ui.StackManager;
import com.cytalia.qoutations.ui.adapters.FontsAdapter;
import com.cytalia.qoutations.utils.DataUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public enum Dialogs {
	/**
	 * The single constant holds the current dialog for the whole process.
	 */
	INSTANCE;
	private Dialog mDialog;

	public void dismissDialog() {
		// If dismiss throws IllegalArgumentException, it is logged, and mDialog keeps its old
		// value because the reset after it is skipped.
		try {
			if (mDialog != null && isShowing()) {
				mDialog.dismiss();
			}
			// Cleared even when the dialog was no longer showing, so a dialog closed by back press
			// is dropped on the next call.
			mDialog = null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	public boolean isShowing() {
		return mDialog != null && mDialog.isShowing();
	}

	public void showQuoteEditDialog(Context context, String quote, GenCallback<String> done) {
		dismissDialog();
		mDialog = new Dialog(context, R.style.actionSheetTheme);
		mDialog.setContentView(R.layout.dialog_edit_quote);
		// Every layout used here needs a view with id ad_view of type UnifiedNativeAdView, or the
		// lookup throws ClassCastException.
		AdUtils.getInstance().showNativeAd(mDialog.findViewById(R.id.ad_view));
		EditText etQuote = mDialog.findViewById(R.id.etQuote);
		etQuote.setText(quote);
		mDialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dismissDialog());
		mDialog.findViewById(R.id.btnDone).setOnClickListener(view -> {
			// The edited text is handed over before the dialog closes, and an empty field gives an
			// empty string, not null.
			done.onCallback(etQuote.getText().toString());
			dismissDialog();
		});
		// Focus is requested before show, so the text field is the focused view when the dialog
		// appears.
		etQuote.requestFocus();
		mDialog.show();
	}

	public void showMoreDialog(Context context) {
		dismissDialog();
		mDialog = new BottomSheetDialog(context, R.style.actionSheetTheme);
		mDialog.setContentView(R.layout.dialog_more);
		mDialog.findViewById(R.id.btnRateUs).setOnClickListener(view -> {
			dismissDialog();
			StackManager.startRateUsActivity(context);
		});
		mDialog.findViewById(R.id.btnShare).setOnClickListener(view -> {
			dismissDialog();
			StackManager.startShareActivity(context);
		});
		mDialog.findViewById(R.id.btnMoreApps).setOnClickListener(view -> {
			dismissDialog();
			StackManager.startRateUsActivity(context);
		});
		mDialog.findViewById(R.id.btnWatchAd).setOnClickListener(view -> {
			dismissDialog();
			AdUtils.getInstance().showInterstitial(null);
		});
		AdUtils.getInstance().showNativeAd(mDialog.findViewById(R.id.ad_view));
		mDialog.show();
	}

	public void showFontsDialog(Context context, GenCallback<String> callback) {
		dismissDialog();
		mDialog = new BottomSheetDialog(context, R.style.actionSheetTheme);
		mDialog.setContentView(R.layout.dialog_fonts);

		FontsAdapter adapter = new FontsAdapter();
		RecyclerView rvFonts = mDialog.findViewById(R.id.rvFonts);
		rvFonts.setLayoutManager(new LinearLayoutManager(context));
		rvFonts.setAdapter(adapter);
		adapter.update(DataUtils.getInstance().getFonts());
		AdUtils.getInstance().showNativeAd(mDialog.findViewById(R.id.ad_view));
		adapter.setClickListener(new GenCallback<FontModel>() {
			@Override
			public void onCallback(FontModel fontModel) {
				// Only the chosen font's name goes to the caller, and the sheet closes after the
				// callback returns.
				callback.onCallback(fontModel.getFontName());
				dismissDialog();
			}
		});

		mDialog.show();

	}

	public void showBackPressDialog(Context context, String message, View.OnClickListener yesListener) {
		dismissDialog();
		mDialog = new Dialog(context, R.style.actionSheetTheme);
		mDialog.setContentView(R.layout.dialog_back_press);
		((TextView) mDialog.findViewById(R.id.tvMessage)).setText(message);
		// The caller's listener is used as given, so the dialog stays open unless that listener
		// calls dismissDialog.
		mDialog.findViewById(R.id.btnYes).setOnClickListener(yesListener);
		mDialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dismissDialog());
		AdUtils.getInstance().showNativeAd(mDialog.findViewById(R.id.ad_view));
		// A back press can close this dialog without going through dismissDialog, so mDialog keeps
		// the reference until the next call.
		mDialog.setCancelable(true);
		mDialog.show();

	}
}
