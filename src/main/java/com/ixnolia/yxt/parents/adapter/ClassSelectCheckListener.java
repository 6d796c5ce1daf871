/*
 * Copies a class row's checkbox state into the selected flag of the list item at the captured
 * position, keeping the model in step with the box.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CompoundButton;

class ClassSelectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ClassSelectAdapter adapter;
	private final int position;

	ClassSelectCheckListener(ClassSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.list.get(position).setSelected(isChecked);
	}
}
