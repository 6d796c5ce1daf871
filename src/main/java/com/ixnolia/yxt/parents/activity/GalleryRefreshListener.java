/*
 * Pull-to-refresh callbacks for the baby gallery list. Pulling down reloads page 1, and pulling up
 * asks for the page after activity.page, both for the baby at Statics.currentBabyIndex. Each
 * returns early while loading or resetPage is set, so only one request runs at a time.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class GalleryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
final BabyGalleryActivity activity;

	
	GalleryRefreshListener(BabyGalleryActivity activity) {
		this.activity=activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.loading == true || activity.resetPage)
			return;
		// resetPage marks a full reload, so any pull-up arriving before it is cleared is dropped.
		activity.resetPage = true;
		activity.loadGalleries(
				"", App.loginUser.getBabyList()
						.get(Statics.currentBabyIndex).getBabyId()
						+ "", "", 1);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.loading == true || activity.resetPage)
			return;
		// Only loading is set here; activity.page is not advanced until a non-empty later page
		// comes back.
		activity.loading = true;
		activity.loadGalleries(
				"", App.loginUser.getBabyList()
						.get(Statics.currentBabyIndex).getBabyId()
						+ "", "", activity.page + 1);
	}

}
