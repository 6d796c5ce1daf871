/*
 * Wheel adapter for the date popup that maps each index to the number firstValue plus index, shown
 * with at least two digits, over itemCount rows.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

class DateWheelAdapter extends AbstractWheelTextAdapter {

	private int itemCount;
	final PopupDatePickView pickView;
	private int firstValue;

	protected DateWheelAdapter(final PopupDatePickView pickView,
			final Context context, final int firstValue, final int itemCount) {
		super(context, R.layout.date_select_item, 0);
		this.itemCount = 0;
		this.firstValue = 0;
		this.pickView = pickView;
		this.itemCount = itemCount;
		this.firstValue = firstValue;

	}

	@Override
	public View getItem(final int position, final View cachedView,
			final ViewGroup parent) {
		final View view = super.getItem(position, cachedView, parent);
		final TextView tv = (TextView) view.findViewById(R.id.date_item_tv);
		// With firstValue 1, position 4 gives 5 and is shown as "05", while 12 stays "12".
		final int value = this.firstValue + position;
		if (value < 10) {
			tv.setText("0" + value);
		} else {
			tv.setText("" + value);
		}
		return view;
	}

	@Override
	protected CharSequence getItemText(final int index) {

		// Same text rule as getItem; the confirm handler reads these strings to build the date.
		final int value = this.firstValue + index;
		if (value < 10) {
			return "0" + value;
		}
		return "" + value;
	}

	@Override
	public int getItemsCount() {
		// Fixed at construction; nothing in this class changes the count.
		return this.itemCount;
	}
}
