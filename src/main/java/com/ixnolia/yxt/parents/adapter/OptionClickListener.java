/*
 * Toggles an option's selected flag on tap and swaps the check icon of the same row to match.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

import com.ixnolia.yxt.parents.R;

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
		adapter.dataList.get(position).setSelected(!adapter.dataList.get(position).isSelected());

		// The icon is set directly on this holder instead of through notifyDataSetChanged, so only
		// the tapped row changes.
		if (adapter.dataList.get(position).isSelected())
			holder.checkIcon.setBackgroundResource(R.drawable.icon_option_selected);
		else
			holder.checkIcon.setBackgroundResource(R.drawable.icon_option_unselect);
	}
}
