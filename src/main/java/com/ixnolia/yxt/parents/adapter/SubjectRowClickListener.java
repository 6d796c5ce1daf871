/*
 * Lets a tap anywhere on a subject row flip its checkbox, which then fires the box's
 * checked-change listener if one is set.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

class SubjectRowClickListener implements View.OnClickListener {
	final SubjectSelectAdapter adapter;
	private final SubjectViewHolder holder;

	SubjectRowClickListener(SubjectSelectAdapter adapter, SubjectViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		boolean checked = holder.checkBox.isChecked();
		holder.checkBox.setChecked(!checked);
	}
}
