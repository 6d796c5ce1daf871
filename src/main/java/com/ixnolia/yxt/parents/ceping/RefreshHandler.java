/*
 * Runs on the main thread and turns the load thread's results into UI updates. Message 0 means
 * notices are ready: they are handed to the adapter, the first delivery fades rows in, and any
 * pull-to-refresh in progress is ended. Message 1 means nothing to show and only ends the refresh.
 */
package com.ixnolia.yxt.parents.ceping;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;

class RefreshHandler extends Handler {
	final ObserveActivity activity;

	RefreshHandler(ObserveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			activity.adapter.setList(activity.notices);
			if (activity.firstLoad) {
				// The fade runs 0 to 1 opacity over 500 ms; a delay of 1.0 is a fraction of that
				// duration, so row n starts n × 500 ms after the first.
				activity.fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
				activity.fadeAnimation.setDuration(500L);
				activity.layoutAnimation = new LayoutAnimationController(activity.fadeAnimation, 1.0f);
				activity.layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
				activity.listView.setLayoutAnimation(activity.layoutAnimation);
				activity.firstLoad = false;
			} else {
				// Later loads clear the layout animation so a refresh does not replay the fade.
				activity.listView.setLayoutAnimation(null);
			}
			activity.adapter.notifyDataSetChanged();
			// The first load does not come from a pull, so there may be no refresh to complete.
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;
		case 1:
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;
		default:
			break;
		}
	}
}
