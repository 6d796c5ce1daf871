package com.ixnolia.yxt.parents.view;

import android.view.View;
import android.widget.AbsListView;

class MyListViewScrollListener implements AbsListView.OnScrollListener {


	final MyListView this$0;

	MyListViewScrollListener(final MyListView myListView) {
		this.this$0 = myListView;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// Index just past the last visible item; it equals the total count when the list's end is
		// on screen.
		this.this$0.moveDistance = firstVisibleItem + visibleItemCount;
		this.this$0.pullDistance = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {

		this.this$0.firstItemTop = scrollState;
		// Scroll state 0 is idle, so more loads only when scrolling stops at the end;
		// isLoadingMore blocks repeat requests.
		if (this.this$0.pullDistance == this.this$0.moveDistance
				&& scrollState == 0 && !this.this$0.isLoadingMore) {
			this.this$0.isLoadingMore = true;
			this.this$0.footerView.setVisibility(View.VISIBLE);
			this.this$0.mListener2.onReflashMore();
		}
	}

}
