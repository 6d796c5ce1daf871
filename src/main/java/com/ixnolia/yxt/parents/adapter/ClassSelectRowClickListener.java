/*
 * Makes a tap anywhere on a class row flip its checkbox; setChecked then fires the box's
 * checked-change listener, if one is set.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

class ClassSelectRowClickListener implements View.OnClickListener {
	final ClassSelectAdapter adapter;
	private final ClassSelectViewHolder holder;

	ClassSelectRowClickListener(ClassSelectAdapter adapter, ClassSelectViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		boolean checked = holder.checkBox.isChecked();
		holder.checkBox.setChecked(!checked);
	}
}
