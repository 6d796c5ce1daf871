/*
 * Opens the join-class screen for the currently selected baby, passing its id as the "babyId"
 * extra, and records on the fragment that this screen was launched.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.JoinClassActivity;

/**
 * 申请加入新班级
 * 
 */
 class ActivitiesJoinClassClickListener implements View.OnClickListener {
	final ActivitiesFragment activitiesFragment;

	ActivitiesJoinClassClickListener(ActivitiesFragment paramActivitiesFragment) {
		this.activitiesFragment = paramActivitiesFragment;
	}

	public void onClick(View paramView) {
		
		Intent localIntent = new Intent(this.activitiesFragment.getActivity(), JoinClassActivity.class);

		Bundle localBundle = new Bundle();

		// The id comes from the login user's baby list at Statics.currentBabyIndex, so that index
		// must lie inside the list or get throws before anything is launched.
		long l = App.loginUser.getBabyList().get(Statics.currentBabyIndex).getBabyId();
		localBundle.putLong("babyId", l);

		localIntent.putExtras(localBundle);

		this.activitiesFragment.startActivity(localIntent);
		// Set only after startActivity returns; the flag is left on the fragment for it to read.
		this.activitiesFragment.joinClassStarted = true;

		return;
	}
}
