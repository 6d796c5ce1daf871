/*
 * Top-bar right-button handler with the same guard as the submit button. Valid input with no busy
 * or loading flag starts a loading dialog and a WorksIssueTopBarUploadRunnable thread, and
 * anything else shows a toast.
 */
package com.ixnolia.yxt.parents;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.dalbedor.utils.ToastUtils;

class WorksIssueTopBarListener implements ITopBarRightClick {
	final WorksIssueActivity activity;

	WorksIssueTopBarListener(WorksIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		if (activity.checkInput() && !activity.isBusy
				&& !activity.isLoading) {
			activity.ShowTimeOutLoading(
					activity.getString(R.string.Msg_Loading), 20, false, false);
			new Thread(new WorksIssueTopBarUploadRunnable(this)).start();
		} else {
			ToastUtils.show(activity, "正在获取数据,请获取结束后再试试");
		}
	}
}
