/*
 * Created in the activity's constructor, so it runs on the main thread and applies worker results
 * by code: 0, 1 and 2 rebind the list, 7 ends the loading dialog, and 8 and 9 end a pull refresh.
 */
package com.ixnolia.yxt.garden.newspager;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RecipeHandler extends Handler {

	final TodayRecipeActivity activity;

	RecipeHandler(TodayRecipeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 2 (LoadRecipeRunnable's empty result) shows the empty image.
		case 2:
			activity.emptyView.setVisibility(View.VISIBLE);
			// An empty result is still bound so that rows from an earlier date are cleared.
			activity.adapter.setList(activity.notices);
			activity.adapter.notifyDataSetChanged();
			break;
		case 1:
			activity.adapter.setList(activity.notices);
			activity.emptyView.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
			break;
		case 0:
			activity.adapter.setList(activity.notices);
			activity.emptyView.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
			break;
		case 7:
			// Message 7 arrives one second after the dialog is shown, whether or not the data has
			// loaded.
			activity.loadingDialog.dismiss();
			activity.contentLayout.setVisibility(View.VISIBLE);
			break;
		case 9:
			if (activity.listView.isRefreshing()) {
                activity.listView.onRefreshComplete();
            }
			break;
		case 8:
			activity.adapter.setList(activity.notices);
			activity.emptyView.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
			if (activity.listView.isRefreshing()) {
                activity.listView.onRefreshComplete();
            }
			break;
		}

	}
}
