/*
 * Handles the submit button for the class code field once checkInput passes. With a nonzero
 * babyId, it joins that existing baby to the class. With babyId 0, a first login calls
 * ensureTopBar; otherwise it stores the code in Statics.addBaby and registers the baby from the
 * data collected there, together with the class code.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.SpHelper;

/**
 * @Title:提交班级码的点击监听
 */
class JoinClassSubmitClickListener implements View.OnClickListener {

	final JoinClassActivity activity;
	
	JoinClassSubmitClickListener(JoinClassActivity joinClassActivity) {
		this.activity = joinClassActivity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.checkInput()) {
			if (this.activity.babyId != 0) {
				this.activity.requestJoinClass(this.activity.classNumberEdit.getText()
						.toString(), this.activity.babyId + "");
			} else {
				if (SpHelper.getInstance().IsFristLogin()) {
					//如果是第一次填写信息的话，走到这里。
					this.activity.ensureTopBar();
				} else {
					String classCode = this.activity.classNumberEdit.getText()
							.toString();
					Statics.addBaby.setClassCode(classCode);
					this.activity.requestRegisterAndJoin(Statics.addBaby
							.getRelationShip(), Statics.addBaby.getBabyName(),
							Statics.addBaby.getBornDate(),
							"icon", Statics.addBaby.getSex() + "", classCode);
				}
			}
		}
	}

}
