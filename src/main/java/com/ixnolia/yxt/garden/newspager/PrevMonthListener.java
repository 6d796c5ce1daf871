/*
 * Moves the calendar back a month, splits the returned string on "-", and shows its first two
 * parts as year and month in both header views.
 */
package com.ixnolia.yxt.garden.newspager;

import android.view.View;

class PrevMonthListener implements View.OnClickListener {
	final TimeActivity activity;

	PrevMonthListener(TimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String yearMonth = this.activity.calendarView.clickLeftMonth();
		String[] c = yearMonth.split("-");
		this.activity.titleView.setText(c[0] + "年" + c[1] + "月");
		this.activity.subtitleView.setText(c[0] + "年" + c[1] + "月");
	}
}
