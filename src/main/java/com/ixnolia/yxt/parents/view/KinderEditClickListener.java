package com.ixnolia.yxt.parents.view;

import android.view.View;

import com.ixnolia.yxt.parents.activity.GardenIntroduceActivity;

class KinderEditClickListener implements View.OnClickListener {

	final KinderShowView this$0;

	KinderEditClickListener(final KinderShowView kinderShowView) {
		this.this$0 = kinderShowView;
	}

	/**
	 * The view's context must be a GardenIntroduceActivity; it receives the view's noticeType to
	 * open editing.
	 */
	@Override
	public void onClick(final View v) {
		((GardenIntroduceActivity) this.this$0.getContext())
				.turnToEdit(this.this$0.noticeType);
	}
}
