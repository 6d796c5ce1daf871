package com.ixnolia.yxt.parents.view;

import android.view.View;

class DatePickConfirmListener implements View.OnClickListener {

	final PopupDatePickView this$0;

	DatePickConfirmListener(final PopupDatePickView popupDatePickView) {
		this.this$0 = popupDatePickView;
	}

	@Override
	public void onClick(final View v) {
		// Produces a year-month-day string from the adapter texts, with month and day zero-padded,
		// e.g. 2015-03-07.
		final String date = String.format("%s-%s-%s",
				((DateWheelAdapter) this.this$0.yearWheel
						.getViewAdapter()).getItemText(this.this$0.yearWheel
						.getCurrentItem()),
				((DateWheelAdapter) this.this$0.monthWheel.getViewAdapter())
						.getItemText(this.this$0.monthWheel.getCurrentItem()),
				((DateWheelAdapter) this.this$0.dayWheel.getViewAdapter())
						.getItemText(this.this$0.dayWheel.getCurrentItem()));
		if (this.this$0.getContext() instanceof PopupDatePickView.datePickInterface) {
			((PopupDatePickView.datePickInterface) this.this$0.getContext())
					.onDatePick(date);
		}
		// The popup may not exist, so it is dismissed only when present.
		if (this.this$0.popWindow != null) {
			this.this$0.popWindow.dismiss();
		}
	}
}
