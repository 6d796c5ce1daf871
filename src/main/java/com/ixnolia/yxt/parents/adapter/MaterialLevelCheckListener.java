/*
 * Makes a newly checked level the only selected item: it marks that item, clears every other, then
 * refreshes the list.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CompoundButton;

class MaterialLevelCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MaterialLevelSelevtAdapter adapter;
	private final MaterialLevelViewHolder holder;
	private final int position;

	MaterialLevelCheckListener(MaterialLevelSelevtAdapter adapter, MaterialLevelViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// A disabled box ignores taps, so the chosen level can't be unchecked by tapping it
			// again; uncheck events do nothing here.
			holder.checkBox.setEnabled(false);
			// checkBox都被选中的，取消掉以前的选中
			for (int i = 0; i < adapter.dataList.size(); i++) {
				if (i == position)
					adapter.dataList.get(i).setSelected(true);
				else
					adapter.dataList.get(i).setSelected(false);
			}

			adapter.notifyDataSetChanged();
		}
	}
}
