/*
 * Shared by the five summary tabs in CheckActivity. It maps the clicked layout's id to tab number
 * 1 to 5 and reloads through ThroughData; any other view id does nothing.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.view.View;

import com.ixnolia.yxt.parents.R;

class PeriodTabListener implements View.OnClickListener {
	final CheckActivity activity;

	PeriodTabListener(CheckActivity activity) {
		this.activity = activity;
	}

	// 点击上面考勤汇总
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_tab1:
			activity.ThroughData(1);
			break;
		case R.id.layout_tab2:
			activity.ThroughData(2);
			break;
		case R.id.layout_tab3:
			activity.ThroughData(3);
			break;
		case R.id.layout_tab4:
			activity.ThroughData(4);
			break;
		case R.id.layout_tab5:
			activity.ThroughData(5);
			break;
		}
	}

}
