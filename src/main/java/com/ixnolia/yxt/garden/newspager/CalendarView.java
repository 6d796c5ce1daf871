/*
 * Draws a seven-row grid whose height onMeasure derives from the width. onDraw and onTouchEvent
 * both turn a cell into a date through dateAt, so painting and hit-testing agree. The month field
 * holds the first day of the shown month, which firstColumn and dateAt rely on. onTouchEvent
 * updates the selection in selectedStartDate, selectedEndDate and downDate, and isSelected reads
 * it while drawing.
 */
package com.ixnolia.yxt.garden.newspager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Month grid: a row of weekday names, then the days of the shown month in weeks starting on Sunday.
 * A tap on a day selects it; in single mode the listener gets it at once, in multi mode the
 * listener gets the range after the second tap. The month moves with clickLeftMonth and
 * clickRightMonth.
 */
public class CalendarView extends View {

	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	/**
	 * One weekday header row plus six week rows, enough for a 31-day month whose 1st falls on a
	 * Saturday (column 6, so day 31 lands in the sixth week row).
	 */
	private static final int ROWS = 7;

	/**
	 * Kept on day 1 of the shown month; dateAt clones it, so building cell dates never moves it.
	 */
	private final Calendar month = Calendar.getInstance();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean selectMore = false;
	/**
	 * A null end in multi mode means only the first tap of a range has landed.
	 */
	private Date selectedStartDate, selectedEndDate, downDate;
	private OnItemClickListener onItemClickListener;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCalendarData(new Date());
	}

	public interface OnItemClickListener {
		void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setSelectMore(boolean selectMore) {
		this.selectMore = selectMore;
	}

	public boolean isSelectMore() {
		return selectMore;
	}

	/** Shows the month holding the given date. */
	public void setCalendarData(Date date) {
		month.setTime(date);
		month.set(Calendar.DAY_OF_MONTH, 1);
		invalidate();
	}

	/** The shown month as "yyyy-M", e.g. "2015-1". */
	public String getYearAndmonth() {
		return month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1);
	}

	public String clickLeftMonth() {
		month.add(Calendar.MONTH, -1);
		invalidate();
		return getYearAndmonth();
	}

	public String clickRightMonth() {
		month.add(Calendar.MONTH, 1);
		invalidate();
		return getYearAndmonth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer division rounds down to whole cells first: a 1000 px width gives 142 * 7 = 994
		// px tall.
		setMeasuredDimension(width, width / WEEK.length * ROWS);
	}

	/** Grid column of the 1st of the shown month (0 = Sunday). */
	private int firstColumn() {
		// DAY_OF_WEEK counts from SUNDAY = 1, so a month starting on Wednesday (4) gives column 3.
		return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	/** The day at a cell, or null for the weekday row and the cells outside the month. */
	private Date dateAt(int row, int col) {
		// Worked example with firstColumn 3: cell (1,3) gives 0*7 + 3 - 3 + 1 = 1, and cell (2,0)
		// gives 7 + 0 - 3 + 1 = 5. Row 0 is the header and is rejected below.
		int day = (row - 1) * WEEK.length + col - firstColumn() + 1;
		if (row < 1 || day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return null;
		}
		Calendar c = (Calendar) month.clone();
		c.set(Calendar.DAY_OF_MONTH, day);
		return c.getTime();
	}

	private static boolean sameDay(Date a, Date b) {
		if (a == null || b == null) {
			return false;
		}
		// Compares year and day of year in the default zone, so two dates on the same day match
		// whatever their time of day.
		Calendar ca = Calendar.getInstance(), cb = Calendar.getInstance();
		ca.setTime(a);
		cb.setTime(b);
		return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
				&& ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
	}

	private boolean isSelected(Date d) {
		if (selectedStartDate == null || selectedEndDate == null) {
			// Before a range is complete, only the start day is marked; sameDay also returns false
			// while the start is null.
			return sameDay(d, selectedStartDate);
		}
		// The range is inclusive on both ends, and && binds before ||, so the end day counts even
		// when its stored time lies before d's.
		return !d.before(selectedStartDate) && !d.after(selectedEndDate) || sameDay(d, selectedEndDate);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = getWidth() / (float) WEEK.length;
		float rowHeight = getHeight() / (float) ROWS;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(cell * 0.35f);
		Date today = new Date();
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < WEEK.length; col++) {
				float cx = cell * col + cell / 2;
				float cy = rowHeight * row + rowHeight / 2;
				// Drops the baseline by a third of the text size so the digits sit roughly centred
				// on cy.
				float baseline = cy + paint.getTextSize() / 3;
				if (row == 0) {
					paint.setColor(Color.GRAY);
					canvas.drawText(WEEK[col], cx, baseline, paint);
					continue;
				}
				Date d = dateAt(row, col);
				if (d == null) {
					continue;
				}
				if (isSelected(d)) {
					paint.setColor(Color.parseColor("#3CB371"));
					// The radius uses the smaller cell side so the circle stays inside its cell.
					canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.42f, paint);
					paint.setColor(Color.WHITE);
				} else {
					paint.setColor(sameDay(d, today) ? Color.parseColor("#3CB371") : Color.DKGRAY);
				}
				Calendar c = Calendar.getInstance();
				c.setTime(d);
				canvas.drawText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), cx, baseline, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Consuming ACTION_DOWN is what lets this view receive the later ACTION_UP.
			return true;
		}
		// Skips layouts with no size, where the cell sizes below would be zero.
		if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
			return super.onTouchEvent(event);
		}
		int col = (int) (event.getX() / (getWidth() / (float) WEEK.length));
		int row = (int) (event.getY() / (getHeight() / (float) ROWS));
		// A tap exactly at the right edge yields column 7, which lies outside the grid and is
		// ignored.
		Date d = col < WEEK.length ? dateAt(row, col) : null;
		if (d == null) {
			return true;
		}
		downDate = d;
		// Single mode makes one day both ends. Multi mode starts a new range when none is open or
		// the last one is complete; otherwise it closes the range, swapping if needed so that
		// start comes before end.
		if (!selectMore) {
			selectedStartDate = d;
			selectedEndDate = d;
		} else if (selectedStartDate == null || selectedEndDate != null) {
			selectedStartDate = d;
			selectedEndDate = null;
		} else if (d.before(selectedStartDate)) {
			selectedEndDate = selectedStartDate;
			selectedStartDate = d;
		} else {
			selectedEndDate = d;
		}
		invalidate();
		// The listener fires only for a complete range, so the first tap in multi mode is silent.
		if (onItemClickListener != null && selectedEndDate != null) {
			onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
		}
		return true;
	}
}
