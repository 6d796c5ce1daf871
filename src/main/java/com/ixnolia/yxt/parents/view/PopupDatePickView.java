package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbedor.common.BtmPopWindow;
import com.ixnolia.yxt.parents.R;

import java.util.Calendar;

import antistatic.spinnerwheel.AbstractWheel;

/**
 * 底部弹出的日期选择（年、月、日三个滚轮），确定后以yyyy-MM-dd回调宿主Activity
 */
public class PopupDatePickView extends LinearLayout {
	/** 可选的年数（含今年） */
	private static final int YEAR_COUNT = 20;
	AbstractWheel yearWheel, monthWheel, dayWheel;
	BtmPopWindow popWindow;
	private final int firstYear;

	public PopupDatePickView(Context context, TextView dateText) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.layout_date_pick, this, true);
		yearWheel = (AbstractWheel) findViewById(R.id.date_pick_year);
		monthWheel = (AbstractWheel) findViewById(R.id.date_pick_month);
		dayWheel = (AbstractWheel) findViewById(R.id.date_pick_day);
		findViewById(R.id.date_pick_confirm).setOnClickListener(new DatePickConfirmListener(this));

		// 从文本里已有的日期开始，没有时从今天开始
		Calendar c = Calendar.getInstance();
		firstYear = c.get(Calendar.YEAR) - YEAR_COUNT + 1;
		int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1, day = c.get(Calendar.DAY_OF_MONTH);
		String[] parts = dateText.getText().toString().split("-");
		if (parts.length == 3) {
			try {
				year = Integer.parseInt(parts[0].trim());
				month = Integer.parseInt(parts[1].trim());
				day = Integer.parseInt(parts[2].trim());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		yearWheel.setViewAdapter(new DateWheelAdapter(this, context, firstYear, YEAR_COUNT));
		yearWheel.setCurrentItem(year - firstYear);
		monthWheel.setViewAdapter(new DateWheelAdapter(this, context, 1, 12));
		monthWheel.setCurrentItem(month - 1);
		updateDays();
		dayWheel.setCurrentItem(day - 1);
		yearWheel.addScrollingListener(new DatePickScrollListener(this));
		monthWheel.addScrollingListener(new DatePickScrollListener(this));
	}

	/** 按选中的年月重设日的个数 */
	void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		int current = dayWheel.getCurrentItem();
		dayWheel.setViewAdapter(new DateWheelAdapter(this, getContext(), 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
		dayWheel.setCurrentItem(Math.min(current, c.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
	}

	public void show(View parent) {
		popWindow = new BtmPopWindow(this);
		popWindow.Show(parent);
	}

	public interface datePickInterface {
		void onDatePick(String date);
	}
}
