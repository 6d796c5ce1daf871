/*
 * Maps pull gestures on NoticeListActivitys' list to loadNotices calls: a pull-down asks for page
 * 1, and a pull-up asks for pageNo + 1. The pullingDown and pullingUp flags let one load start at
 * a time. They are only set here, so they must be reset before a later pull can load. Types "1",
 * "2" and "12" pass an empty class id; types "3" and "11" pass the class of the baby at
 * Statics.currentBabyIndex.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class NoticeListsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final NoticeListActivitys	activity;

	NoticeListsRefreshListener (NoticeListActivitys activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh (PullToRefreshBase<ListView> refreshView) {

		// A gesture that arrives while either flag is set returns without loading.
		if (activity.pullingUp || activity.pullingDown) {
			return;
		}
		// The flag is raised before the type is checked, so it stays raised even when no branch
		// loads anything.
		activity.pullingDown = true;
		if (activity.noticeType.equals("1") ||
				activity.noticeType.equals("2") ||
				activity.noticeType.equals("12")) {
			activity.loadNotices("", App.loginUser.getKinderId(), activity.noticeType, 1);
		} else if (activity.noticeType.equals("3") ||
				activity.noticeType.equals("11")) {
			// Loading only happens when the user has at least one baby, so an empty baby list is
			// never indexed.
			if (App.loginUser.getBabyList().size() > 0) {
				activity.loadNotices(String.valueOf(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId()),
									 App.loginUser.getKinderId(),
									 activity.noticeType,
									 1);
			}
		}
	}

	@Override
	public void onPullUpToRefresh (PullToRefreshBase<ListView> refreshView) {
		if (activity.pullingUp || activity.pullingDown) {
			return;
		}
		activity.pullingUp = true;
		if (activity.noticeType.equals("1") ||
				activity.noticeType.equals("2") ||
				activity.noticeType.equals("12")) {
			// The next page is derived from pageNo, so with pageNo at 4 a pull-up requests page 5.
			activity.loadNotices("",
								 App.loginUser.getKinderId(),
								 activity.noticeType,
								 activity.pageNo + 1);
		} else if (activity.noticeType.equals("3") ||
				activity.noticeType.equals("11")) {
			if (App.loginUser.getBabyList().size() > 0) {
				activity.loadNotices(String.valueOf(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId()),
									 App.loginUser.getKinderId(),
									 activity.noticeType,
									 activity.pageNo + 1);
			}
		}
	}
}
