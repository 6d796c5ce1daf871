/*
 * Wheel scroll listener for the date popup: once a wheel stops scrolling it calls updateDays on
 * the popup, and the start of a scroll is ignored.
 */
package com.ixnolia.yxt.parents.view;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

class DatePickScrollListener implements OnWheelScrollListener {

	final PopupDatePickView pickView;

	DatePickScrollListener(final PopupDatePickView popupDatePickView) {
		this.pickView = popupDatePickView;
	}

	@Override
	public void onScrollingFinished(final AbstractWheel wheel) {
		this.pickView.updateDays();
	}

	@Override
	public void onScrollingStarted(final AbstractWheel wheel) {
	}
}
