/*
 * Handles the top bar submit on ModifyPwdActivity. Once checkInput() passes, the old and new
 * password field texts are passed, in that order, to submitPasswordChange().
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;

class SubmitClickListener implements ITopBarRightClick {
	final ModifyPwdActivity	activity;

	SubmitClickListener (ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick () {
		if (activity.checkInput()) {
			/* 提交用户修改 */
			activity.submitPasswordChange(activity.oldPwdEdit.getText().toString(), activity.newPwdEdit.getText().toString());

		}
	}
}
