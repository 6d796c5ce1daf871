/*
 * Submit button handler. When the activity's input check passes and neither isBusy nor isLoading
 * is set, it shows a loading dialog and runs WorksIssueUploadRunnable on a new thread; otherwise
 * it shows a toast.
 */
package com.ixnolia.yxt.parents;

import android.view.View;

import com.dalbedor.utils.ToastUtils;

class WorksIssueSubmitListener implements View.OnClickListener {
	final WorksIssueActivity activity;

	WorksIssueSubmitListener(WorksIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkInput() && !activity.isBusy
				&& !activity.isLoading) {
			activity.ShowTimeOutLoading(
					activity.getString(R.string.Msg_Loading), 20, false, false);
			new Thread(new WorksIssueUploadRunnable(this)).start();
		} else {
			ToastUtils.show(activity, "正在获取数据,请获取结束后再试试");
		}
	}
}
