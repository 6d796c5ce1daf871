/*
 * Opens the personal info screen, with no extras, when its view is clicked.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixnolia.yxt.parents.activity.PersonalInfoActivity;

/**
 * 个人中心
 * 
 */
 class ActivitiesPersonalInfoClickListener implements View.OnClickListener {

	final ActivitiesFragment activitiesFragment;

	ActivitiesPersonalInfoClickListener(ActivitiesFragment paramActivitiesFragment) {
		this.activitiesFragment = paramActivitiesFragment;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.activitiesFragment.getActivity(), PersonalInfoActivity.class);
		this.activitiesFragment.startActivity(localIntent);
		// Logs an empty message under the "kc" tag; this has no other effect.
		Log.e("kc", "");
	}
}
