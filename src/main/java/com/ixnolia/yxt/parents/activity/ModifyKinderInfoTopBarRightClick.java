/*
 * Handles the submit button for a child's info. Once checkInput passes, it shows a loading dialog
 * with the data_commit text and records the start time on the activity. It then runs
 * ModifyKinderInfoTask on a new thread, passing this listener rather than the activity.
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.R;

/**
 * @Title:修改幼儿信息提交按钮点的击监听
 */
class ModifyKinderInfoTopBarRightClick implements ITopBarRightClick {

	final ModifyKinderInfoActivity activity;

	ModifyKinderInfoTopBarRightClick(ModifyKinderInfoActivity modifyKinderInfoActivity) {
		this.activity = modifyKinderInfoActivity;
	}

	@Override
	public void onClick() {
		if (this.activity.checkInput()) {
			this.activity.ShowTimeOutLoading(this.activity.getString(R.string.data_commit),
					300, false, false);
			this.activity.startTime = System.currentTimeMillis();
			new Thread(new ModifyKinderInfoTask(this)).start();
		}
	}

}
