/*
 * Pull-to-refresh callbacks for the notes list: a pull from the top reloads the notes.
 */
package com.ixnolia.yxt.parents.ceping;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RefreshListener implements OnRefreshListener2<ListView> {
	final ObserveActivity activity;

	RefreshListener(ObserveActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		Log.e("TAG", "下拉刷新");
		// The refresh indicator stays until RefreshHandler receives message 0 or 1 and calls
		// onRefreshComplete.
		activity.loadNotices();
	}

	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		
	}

}
