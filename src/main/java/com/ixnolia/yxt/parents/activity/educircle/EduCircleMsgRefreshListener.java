/*
 * Starts circle message loads from pull gestures. Pulling down reloads from the first page, and
 * pulling up requests the page after the last loaded message. Both check the activity's two busy
 * flags, so only one load runs at a time.
 */
package com.ixnolia.yxt.parents.activity.educircle;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class EduCircleMsgRefreshListener implements
		OnRefreshListener2<ListView> {

	final EduCircleMsgListActivity activity;

	EduCircleMsgRefreshListener(EduCircleMsgListActivity act) {
		this.activity = act;
	}

	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		/**
		 * 下拉刷新
		 */

		if (!activity.pullUpLoading && !activity.pullDownLoading) {
			activity.pullDownLoading = true;
			activity.pageCursor = activity.defaultPage;
			activity.loadMessages(activity.circleId, activity.pageCursor);
		}
	}

	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		/**
		 * 上拉刷新，加载更多数据
		 */
		if (!activity.pullUpLoading && !activity.pullDownLoading) {
			activity.pullUpLoading = true;

			/**
			 * 创建上拉加载更多的handler
			 */
			activity.pageCursor = activity.lastMsgId();

			activity.loadMessages(activity.circleId, activity.pageCursor);
		}
	}

}
