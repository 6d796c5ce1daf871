package com.ixnolia.yxt.parents;

import com.dalbedor.base.BaseActivity.ITopBarLeftClick;

/**
 * Left top-bar button of the work issue screen: leaves without publishing.
 */
class TopBarOnLeftClickListener implements ITopBarLeftClick {
	final WorksIssueActivity activity;

	TopBarOnLeftClickListener(WorksIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// Finishes at once with no confirmation; anything typed is dropped.
		activity.finish();
	}
}
