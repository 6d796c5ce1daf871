/*
 * Handles the top bar right button on JoinClassActivity, the path taken without entering a class
 * code. A nonzero babyId just closes the screen. Otherwise a first login calls ensureTopBar, and
 * any later login registers the baby from Statics.addBaby with an empty class code.
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.SpHelper;

class JoinClassTopBarRightClick implements ITopBarRightClick {

	final JoinClassActivity activity;

	JoinClassTopBarRightClick(JoinClassActivity joinClassActivity) {
		this.activity = joinClassActivity;
	}

	@Override
	public void onClick() {
		if (this.activity.babyId != 0) {
			this.activity.finish();
		} else {
			if (SpHelper.getInstance().IsFristLogin()) {
				// 如果是第一次填写信息的话，走到这里。
				this.activity.ensureTopBar();
			} else {
				this.activity.requestRegisterAndJoin(
						Statics.addBaby.getRelationShip(),
						Statics.addBaby.getBabyName(),
						Statics.addBaby.getBornDate(), "icon",
						Statics.addBaby.getSex() + "",
						"");
			}
		}
	}

}
