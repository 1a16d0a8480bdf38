/*
 * Keeps its own list, refilled wholesale by update, and builds each tile in code rather than from
 * a layout.
 */
package com.cytalia.qoutations.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.qoutations.listeners.GenCallback;
import com.cytalia.qoutations.model.BgModel;

import java.util.ArrayList;

/**
 * One square image tile per background; a tap hands that BgModel to the click listener.
 */
public class BackgroundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private GenCallback<BgModel> clickListener;
	private ArrayList<BgModel> list = new ArrayList<>();

	public void update(ArrayList<BgModel> list) {
		this.list.clear();
		// Copies into the adapter's list, so later changes to the caller's list don't show until
		// the next update.
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public void setClickListener(GenCallback<BgModel> clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView tile = new ImageView(parent.getContext());
		// 64 dp in pixels: at density 2.0 a tile is 128 by 128 px; the cast drops any fraction.
		int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
		tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
		return new RecyclerView.ViewHolder(tile) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BgModel bgModel = list.get(position);
		((ImageView) holder.itemView).setImageResource(bgModel.getDrawableRes());
		holder.itemView.setOnClickListener(view -> {
			// The listener is read at tap time, so one set after binding still receives taps.
			if (clickListener != null) clickListener.onCallback(bgModel);
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
