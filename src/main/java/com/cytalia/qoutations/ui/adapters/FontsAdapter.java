/*
 * Same update and click scheme as BackgroundsAdapter, with rows built in code as FontTextView.
 */
package com.cytalia.qoutations.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.qoutations.listeners.GenCallback;
import com.cytalia.qoutations.model.FontModel;
import com.cytalia.qoutations.ui.widgets.FontTextView;

import java.util.ArrayList;

/**
 * One row per font, showing the font's name in that font; a tap hands that FontModel to the click
 * listener.
 */
public class FontsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private GenCallback<FontModel> clickListener;
	private ArrayList<FontModel> list = new ArrayList<>();

	public void update(ArrayList<FontModel> list) {
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public void setClickListener(GenCallback<FontModel> clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Null attribute set: no XML styling, so every look comes from the lines below.
		FontTextView row = new FontTextView(parent.getContext(), null);
		// 12 dp of padding on every side; at density 1.5 that is 18 px.
		int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
		row.setPadding(padding, padding, padding, padding);
		// Plain setTextSize takes sp, so 18 sp scales with the user's font setting.
		row.setTextSize(18);
		return new RecyclerView.ViewHolder(row) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FontModel fontModel = list.get(position);
		FontTextView row = (FontTextView) holder.itemView;
		row.setText(fontModel.getName());
		// The row's typeface is the font it names. It is set on every bind because rows are
		// reused.
		row.setFont(fontModel.getFontName());
		row.setOnClickListener(view -> {
			if (clickListener != null) clickListener.onCallback(fontModel);
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
