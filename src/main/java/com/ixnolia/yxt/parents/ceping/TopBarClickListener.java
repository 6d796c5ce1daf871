/*
 * Right top-bar button listener that ObserveActivity registers, holding that activity.
 */
package com.ixnolia.yxt.parents.ceping;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;

class TopBarClickListener implements ITopBarRightClick {
	final ObserveActivity activity;

	TopBarClickListener(ObserveActivity activity) {
		this.activity = activity;
	}

	public void onClick() {
	}
}
