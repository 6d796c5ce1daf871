/*
 * Binds one fixed vote index to a view: each tap calls handleAction() with that index and the
 * activity's noticeInfo as it stands at click time.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class NoticeDetailClickListener implements View.OnClickListener {
	final NoticeDetailActivity	activity;
	private final int				position;

	NoticeDetailClickListener (NoticeDetailActivity activity, int voteIndex) {
		this.activity = activity;
		position = voteIndex;
	}

	@Override
	public void onClick (View v) {
		activity.handleAction(position, activity.noticeInfo);
	}

}
