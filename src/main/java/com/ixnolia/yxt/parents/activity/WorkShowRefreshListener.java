/*
 * Pull-to-refresh callbacks for the work-show list, keyed by the class id of the baby at
 * Statics.currentBabyIndex. Pulling down reloads page 1 and pulling up requests activity.page plus
 * one. Both return early while loading or resetPage is set, so only one load is in flight.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class WorkShowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
final BabyWorkShowActivity activity;

	WorkShowRefreshListener(BabyWorkShowActivity activity) {
		this.activity=activity;
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		if (activity.loading == true || activity.resetPage)
			return;
		// Only loading is set here; activity.page is not advanced by this listener.
		activity.loading = true;
		activity.loadNotices(App.loginUser.getBabyList()
				.get(Statics.currentBabyIndex).getClassId()
				+ "", activity.page + 1);

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		if (activity.loading == true || activity.resetPage)
			return;
		// resetPage marks a full reload, so any pull-up arriving before it is cleared is dropped.
		activity.resetPage = true;
		activity.loadNotices(App.loginUser.getBabyList()
				.get(Statics.currentBabyIndex).getClassId()
				+ "", 1);

	}

}
