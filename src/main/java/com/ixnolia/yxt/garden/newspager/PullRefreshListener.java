/*
 * Forwards a pull-down on the recipe list to refreshData with an empty date, while pull-up does
 * nothing and the list only allows pulling from the start.
 */
package com.ixnolia.yxt.garden.newspager;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final TodayRecipeActivity activity;

	PullRefreshListener(TodayRecipeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		Log.e("TAG", "下拉刷新");
		activity.refreshData("");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> base) {
	}
}
