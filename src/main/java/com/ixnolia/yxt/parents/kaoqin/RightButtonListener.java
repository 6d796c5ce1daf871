/*
 * Toggles CheckActivity between day and month records. It reloads the other period with no tab
 * filter, relabels the right button and flips dayMode. The period is passed to the load as an
 * argument, so flipping dayMode afterwards does not change the request.
 */
package com.ixnolia.yxt.parents.kaoqin;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;

class RightButtonListener implements ITopBarRightClick {
	final CheckActivity activity;

	RightButtonListener(CheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {

		if (activity.dayMode) {

			activity.listStudentsByClassCode(activity.babyId, "2",
					activity.times, "");

			// 字体修改日月详情
			activity.showRightText("月");

			activity.dayMode = false;

		} else {

			activity.listStudentsByClassCode(activity.babyId, "1",
					activity.times, "");
			activity.showRightText("日");
			activity.dayMode = true;
		}

	}

}
