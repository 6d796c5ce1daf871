/*
 * Passes a delete tap to the hosting screen with the row index and notice id; it casts
 * adapter.activity to BabyWorkShowActivitys, so any other host throws.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

import com.ixnolia.yxt.parents.activity.BabyWorkShowActivitys;

class BabyWorkShowsDeleteClickListener implements View.OnClickListener {
	final BabyWorkShowAdapters adapter;
	private final int position;

	BabyWorkShowsDeleteClickListener(BabyWorkShowAdapters adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((BabyWorkShowActivitys) adapter.activity).makesureToDelete(position, adapter.notices.get(position).getNoticeId());
	}
}
