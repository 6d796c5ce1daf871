/*
 * Scroll listener that keeps the list view's position fields current and requests more rows once
 * scrolling stops at the end.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;
import android.widget.AbsListView;

class MyListViewScrollListener implements AbsListView.OnScrollListener {


	final MyListView listView;

	MyListViewScrollListener(final MyListView myListView) {
		this.listView = myListView;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		this.listView.firstVisibleItem = firstVisibleItem;
		this.listView.moveDistance = firstVisibleItem + visibleItemCount;
		this.listView.pullDistance = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {

		this.listView.firstItemTop = scrollState;
		// E.g. 20 rows, 15 first, 5 visible gives 20 == 20; on idle (0) with no load running, the
		// footer shows and onReflashMore fires once.
		if (this.listView.pullDistance == this.listView.moveDistance
				&& scrollState == 0 && !this.listView.isLoadingMore) {
			this.listView.isLoadingMore = true;
			this.listView.footerView.setVisibility(View.VISIBLE);
			this.listView.mListener2.onReflashMore();
		}
	}

}
