/*
 * Click handler that asks the hosting GardenIntroduceActivity to turn to editing for the view's
 * notice type; any other context makes the cast fail.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

import com.ixnolia.yxt.parents.activity.GardenIntroduceActivity;

class KinderEditClickListener implements View.OnClickListener {

	final KinderShowView view;

	KinderEditClickListener(final KinderShowView kinderShowView) {
		this.view = kinderShowView;
	}

	@Override
	public void onClick(final View v) {
		((GardenIntroduceActivity) this.view.getContext())
				.turnToEdit(this.view.noticeType);
	}
}
