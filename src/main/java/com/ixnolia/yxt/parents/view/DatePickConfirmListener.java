/*
 * Confirm handler of the date popup: reads the three wheels, reports the date to the hosting
 * context, then closes the popup.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

class DatePickConfirmListener implements View.OnClickListener {

	final PopupDatePickView pickView;

	DatePickConfirmListener(final PopupDatePickView popupDatePickView) {
		this.pickView = popupDatePickView;
	}

	@Override
	public void onClick(final View v) {
		// Each part is the adapter's zero-padded text, so year 2015, month 3, day 7 gives
		// "2015-03-07".
		final String date = String.format("%s-%s-%s",
				((DateWheelAdapter) this.pickView.yearWheel
						.getViewAdapter()).getItemText(this.pickView.yearWheel
						.getCurrentItem()),
				((DateWheelAdapter) this.pickView.monthWheel.getViewAdapter())
						.getItemText(this.pickView.monthWheel.getCurrentItem()),
				((DateWheelAdapter) this.pickView.dayWheel.getViewAdapter())
						.getItemText(this.pickView.dayWheel.getCurrentItem()));
		// A context without the callback gets nothing, but the popup still closes.
		if (this.pickView.getContext() instanceof PopupDatePickView.datePickInterface) {
			((PopupDatePickView.datePickInterface) this.pickView.getContext())
					.onDatePick(date);
		}
		if (this.pickView.popWindow != null) {
			this.pickView.popWindow.dismiss();
		}
	}
}
