/*
 * Runs on the handler's looper thread and turns loader status codes into calls on the owning
 * ActivitiesFragment. Each code is the hashCode of a fixed string. Success shows the notices,
 * failures are logged, the end of a load resets paging and the loading flag, and a no-more-pages
 * code shows a toast.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalbedor.utils.ToastUtils;

class ActivitiesHandler extends Handler {
	final ActivitiesFragment fragment;

	ActivitiesHandler(ActivitiesFragment paramActivitiesFragment) {
		this.fragment = paramActivitiesFragment;
	}

	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == ("LOADING_SUCCESE").hashCode()) {
			this.fragment.showNotices();

		} else if (paramMessage.what == ("LOADING_FAIL").hashCode()
				|| paramMessage.what == ("LOADING_EXCEPTION").hashCode()) {
			// obj is null for an exception without a message.
			Log.e("YxtParent—DEV", "B-----" + paramMessage.obj);
		} else if (paramMessage.what == ("LOADING_FINISH").hashCode()) {

			if (this.fragment.firstLoad) {
				this.fragment.firstLoad = false;
				// Only the first finished load sets the page counter to 1, so later page requests
				// count up from there; later loads keep pageNum as it is.
				this.fragment.pageNum = 1;
			}

			// loading is cleared before loadFinished is called, whatever the outcome of the load.
			this.fragment.loading = false;
			this.fragment.loadFinished();

		} else if (paramMessage.what == ("CMD_REFRESH_LISTVIEW").hashCode()) {

		} else if (paramMessage.what == ("MSG_HAVE_NO_MORE_NOTICE").hashCode()) {
			ToastUtils.show(this.fragment.getActivity(), "没有更多数据");
		}
		super.handleMessage(paramMessage);
	}
}
