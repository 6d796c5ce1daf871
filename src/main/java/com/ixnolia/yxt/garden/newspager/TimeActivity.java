/*
 * Shows a single-select calendar that opens on the current month, with today and the month shown
 * in the header views and arrow buttons to page between months. DateSelectListener and the month
 * listeners read calendarView, dateFormat and the header views directly, so onCreate must set them
 * before any listener is attached.
 */
package com.ixnolia.yxt.garden.newspager;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeActivity extends BaseActivity {
	CalendarView calendarView;
	TextView titleView;
	private ImageButton nextButton;
	private ImageButton prevButton;
	TextView subtitleView;
	SimpleDateFormat dateFormat;

	private String today() {
		long time = System.currentTimeMillis();
		Date d1 = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(d1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time);
		showTitle("时间选择");
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		calendarView = (CalendarView) findViewById(R.id.calendar_view);

		// Single-select mode makes DateSelectListener return the tapped day instead of toasting a
		// range.
		calendarView.setSelectMore(false);

		prevButton = (ImageButton) findViewById(R.id.calendar_prev);
		titleView = (TextView) findViewById(R.id.calendar_title);
		nextButton = (ImageButton) findViewById(R.id.calendar_next);
		subtitleView = (TextView) findViewById(R.id.calendar_subtitle);
		subtitleView.setText(today());

		try {
			// The calendar opens on the current month.
			Date date = dateFormat.parse(today());
			calendarView.setCalendarData(date);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		// The month title is read back from the calendar and split on "-" into year and month.
		String yearAndMonth = calendarView.getYearAndmonth();
		String[] c = yearAndMonth.split("-");
		titleView.setText(c[0] + "年" + c[1] + "月");

		prevButton.setOnClickListener(new PrevMonthListener(this));

		nextButton.setOnClickListener(new NextMonthListener(this));

		calendarView.setOnItemClickListener(new DateSelectListener(this));
	}
	
}
