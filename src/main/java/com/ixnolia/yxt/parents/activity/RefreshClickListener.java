/*
 * Click handler that calls updateName on the personal info screen with the logged-in user's id
 * converted to a string.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.ixnolia.yxt.parents.App;

class RefreshClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	RefreshClickListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.updateName(App.loginUser.getUserId() + "");
	}
}
