/*
 * Checks the input and the busy flags, then shows a loading view with the working hint. It starts
 * PublishWorkRunnable on a new thread to upload and publish.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;

class PublishWorkClickListener implements View.OnClickListener {
	final BabyWorkShowActivity activity;

	PublishWorkClickListener(BabyWorkShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// checkInput runs first, and a false result also shows the wait message.
		if (!activity.checkInput() || activity.loading
				|| activity.resetPage) {
			ToastUtils.show(activity, "正在获取数据,请获取结束后再试试");
			return;
		}
		activity.ShowTimeOutLoading(
				activity.getString(R.string.working_hint), 20, false, false);
		// The runnable receives this listener, not the activity, and reaches the activity through
		// its activity field.
		new Thread(new PublishWorkRunnable(this)).start();
	}

}
