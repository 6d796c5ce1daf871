/*
 * Handler for the start page. Message 0, sent once adList is loaded, displays the first ad,
 * attaches its click listener and schedules START_MAIN_ACTIVITY after 3000 ms on activity.handler.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class StartPageHandler extends Handler{
final StartPageActivity activity;
StartPageHandler(StartPageActivity activity) {
	this.activity=activity;
}
public void handleMessage(Message msg) {
	switch (msg.what) {
	case 0:
		activity.imageLoader.display(activity.adImageView,  activity.adList.get(0).getimg_height());
		activity.adImageView.setVisibility(View.VISIBLE);
		activity.adImageView.setOnClickListener(new StartAdClickListener(this));
		// StartAdClickListener removes this delayed message when the ad is clicked.
		activity.handler.sendEmptyMessageDelayed("START_MAIN_ACTIVITY".hashCode(), 3000L);
		break;

	}
}
}
