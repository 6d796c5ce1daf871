/*
 * Forwards a delete tap to the hosting screen with the row index and its notice id;
 * adapter.activity must be a BabyWorkShowActivity or the cast throws.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

import com.ixnolia.yxt.parents.activity.BabyWorkShowActivity;

class BabyWorkDeleteClickListener implements View.OnClickListener {
	final BabyWorkShowAdapter adapter;
	private final int position;

	BabyWorkDeleteClickListener(BabyWorkShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((BabyWorkShowActivity) adapter.activity).makesureToDelete(position, adapter.notices.get(position).getNoticeId());
	}
}
