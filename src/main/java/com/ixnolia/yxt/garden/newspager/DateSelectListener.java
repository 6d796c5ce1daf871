/*
 * Handles a day tapped in TimeActivity's calendar: multi-select mode only shows a toast, while
 * single-select mode hands the chosen day back to the caller and closes the picker.
 */
package com.ixnolia.yxt.garden.newspager;

import android.content.Intent;
import android.widget.Toast;

import java.util.Date;

class DateSelectListener implements CalendarView.OnItemClickListener {
	final TimeActivity activity;

	DateSelectListener(TimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void OnItemClick(Date dateTime, Date begin, Date end) {
		if (this.activity.calendarView.isSelectMore())// 多选模式
		{
			Toast.makeText(
					this.activity.getApplicationContext(),
					this.activity.dateFormat.format(dateTime) + "到"
							+ this.activity.dateFormat.format(begin),
					Toast.LENGTH_SHORT).show();
		} else// 单选模式
		{
			Toast.makeText(this.activity.getApplicationContext(),
					this.activity.dateFormat.format(end),
					Toast.LENGTH_SHORT).show();
			Intent data = new Intent();
			// The day is formatted as yyyy-MM-dd by the activity's dateFormat, and
			// TodayRecipeActivity reads this "result" extra to reload recipes for that day.
			data.putExtra("result", this.activity.dateFormat.format(end));
			this.activity.setResult(7, data);
			this.activity.finish();
			this.activity.finish();
		}
	}
}
