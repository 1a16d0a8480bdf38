/*
 * Horizontal list that snaps so an item sits centred on screen. fling replaces the normal fling
 * with a smoothScrollBy toward the first or last visible item, and onScrollStateChanged recentres
 * once scrolling stops. Both compute the same two distances from the first and last visible items,
 * measured against the full display width, not the view's own width. The layout manager must be a
 * LinearLayoutManager, or the cast throws.
 */
package com.cytalia.qoutations.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyRecyclerView extends RecyclerView {

	public SnappyRecyclerView(Context context) {
		super(context);
	}

	public SnappyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SnappyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		View lastItem = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
		View firstItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
		// Left position at which the last visible item would be centred. For example, a screen of
		// 1080 and an item of 800 give 140.
		int scrollRight = (screenWidth - lastItem.getWidth()) / 2;
		// Right edge the first visible item would have if centred. With the same numbers, 800 +
		// 140 = 940.
		int scrollLeft = firstItem.getWidth() + (screenWidth - firstItem.getWidth()) / 2;

		int leftEdgeOfLastItem = lastItem.getLeft();
		int rightEdgeOfFirstItem = firstItem.getRight();

		// Scrolling by this brings the last item's left edge to scrollRight, which centres it. For
		// example, a left edge of 700 gives 560.
		int leftEdgeBasedScrollAmount = leftEdgeOfLastItem - scrollRight;

		// Passed negated, this moves the first item's right edge to scrollLeft. For example, a
		// right edge of 300 gives 640, so the list scrolls by -640.
		int rightEdgeBasedScrollAmount = scrollLeft - rightEdgeOfFirstItem;


		// slow flings snap to the nearest item, fast ones move on in the fling direction
		if (Math.abs(velocityX) < 1000) {
			// When the last item's left edge lies past mid-screen, the first item fills most of
			// the view and is the one centred.
			if (leftEdgeOfLastItem > screenWidth / 2) {
				smoothScrollBy(-rightEdgeBasedScrollAmount, 0);

			} else if (rightEdgeOfFirstItem < screenWidth / 2) {
				smoothScrollBy(leftEdgeBasedScrollAmount, 0);

			} else {

				if (velocityX > 0) {
					smoothScrollBy(-rightEdgeBasedScrollAmount, 0);

				} else {
					smoothScrollBy(leftEdgeBasedScrollAmount, 0);
				}
			}
			return true;

		}
		// Fast flings follow the sign of velocityX: a positive value centres the last visible item
		// and a negative one centres the first.
		if (velocityX > 0) {
			smoothScrollBy(leftEdgeBasedScrollAmount, 0);
		} else {
			smoothScrollBy(-rightEdgeBasedScrollAmount, 0);
		}
		// The super fling is never called, so only the snap scroll moves the list.
		return true;

	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// Snapping runs only once scrolling stops.
		if (state == SCROLL_STATE_IDLE) {
			LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();

			int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
			View lastItem = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
			View firstItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
			int scrollRight = (screenWidth - lastItem.getWidth()) / 2;
			int scrollLeft = firstItem.getWidth() + (screenWidth - firstItem.getWidth()) / 2;

			int leftEdgeOfLastItem = lastItem.getLeft();
			int rightEdgeOfFirstItem = firstItem.getRight();

			int leftEdgeBasedScrollAmount = leftEdgeOfLastItem - scrollRight;

			int rightEdgeBasedScrollAmount = scrollLeft - rightEdgeOfFirstItem;

			// Unlike in fling, an item already spanning the centre line is left in place, because
			// neither edge test matches.
			if (leftEdgeOfLastItem > screenWidth / 2) {
				smoothScrollBy(-rightEdgeBasedScrollAmount, 0);
			} else if (rightEdgeOfFirstItem < screenWidth / 2) {
				smoothScrollBy(leftEdgeBasedScrollAmount, 0);
			}
		}
	}

}
