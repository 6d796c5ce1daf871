package com.ixnolia.yxt.parents.adapter;

import android.view.View;

/**
 * Toggles one option's selected flag and swaps the check icon to match.
 */
class OptionClickListener implements View.OnClickListener {
	final OptionAdapter adapter;
	private final int position;
	private final OptionViewHolder holder;

	OptionClickListener(OptionAdapter adapter, int position, OptionViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The list item stays the source of truth, and the icon is set from the new flag.
		adapter.dataList.get(position).setSelected(!adapter.dataList.get(position).isSelected());

		if (adapter.dataList.get(position).isSelected())
			holder.checkIcon.setBackgroundResource(2130837658);
		else
			holder.checkIcon.setBackgroundResource(2130837659);
	}
}
