/*
 * Turns list pulls into loads: a pull-down reloads page one and a pull-up asks for the page after
 * the last loaded one, and either is ignored while a load is in progress.
 */
package com.ixnolia.yxt.parents.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SongRefreshListener implements OnRefreshListener2<ListView> {
	final SongFactoryFragment fragment;

	SongRefreshListener(SongFactoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (fragment.isLoadingMore || fragment.isPullDown)
			return;
		fragment.isPullDown = true;
		fragment.loadVideos(fragment.category, 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (fragment.isLoadingMore || fragment.isPullDown)
			return;
		fragment.isLoadingMore = true;
		// If page is 2, page 3 is requested; the loader raises page only when that page returns
		// items.
		fragment.loadVideos(fragment.category, fragment.page + 1);
	}
}
