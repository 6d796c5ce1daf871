/*
 * Bridges RefreshListView gestures to ClassNotificationActivity: loading more calls
 * loadNotices(true), while a pull refresh first resets pageNum to 1 and then calls
 * loadNotices(false).
 */
package com.ixnolia.yxt.parents;

import com.ixnolia.yxt.parents.view.RefreshListView;

class RefreshListener implements RefreshListView.OnRefreshListener {
	final ClassNotificationActivity activity;

	RefreshListener(ClassNotificationActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onLoadingMore() {
		activity.loadNotices(true);
	}

	@Override
	public void onPullRefresh() {
		activity.pageNum = 1;
		activity.loadNotices(false);
	}
}
