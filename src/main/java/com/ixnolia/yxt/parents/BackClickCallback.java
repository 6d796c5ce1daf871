/*
 * Top bar back button callback that finishes the BringUpConsultActivity it was built with, closing
 * that screen.
 */
package com.ixnolia.yxt.parents;

import com.dalbedor.common.TopCtrlBar.ILBarClickCallBack;

//返回
class BackClickCallback implements ILBarClickCallBack {
	final BringUpConsultActivity activity;

	BackClickCallback(BringUpConsultActivity bringupconsultactivity) {
		activity = bringupconsultactivity;
	}

	@Override
	public void onClick() {
		activity.finish();
	}
}
