/*
 * Top-bar next handler on the parents data screen that, once checkInput passes, either continues
 * the multi-step registration or submits at once with an invitation code.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.dalbedor.utils.StringUtils;
import com.ixnolia.yxt.parents.Statics;

class ParentsDataNextListener implements ITopBarRightClick {
	final ParentsDataActivity activity;

	ParentsDataNextListener(ParentsDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		if (activity.checkInput()) {
			String invite_code = activity.inviteEdit.getText().toString();
			// With no invite code, password and nickname go into the shared Statics.registerUser
			// and RelationshipActivity takes over; a non-empty code goes straight to
			// submitRegister.
			if (StringUtils.isEmpty(invite_code)) {
				Statics.registerUser.setPassword(activity.passwordEdit.getText()
						.toString());
				Statics.registerUser.setUserName(activity.nickNameEdit.getText()
						.toString());
				activity.startActivity(new Intent(activity, RelationshipActivity.class));
			} else {
				activity.submitRegister(invite_code);
			}
		}
	}
}
