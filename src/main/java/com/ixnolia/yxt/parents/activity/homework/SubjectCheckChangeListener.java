/*
 * Applies the select-all checkbox state to every subject, then hands the same list back to the
 * adapter and redraws it; an empty subject list just triggers a redraw.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.widget.CompoundButton;

class SubjectCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SubjectSelectActivity activity;

	SubjectCheckChangeListener(SubjectSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		for (int i = 0; i < activity.subjects.size(); i++) {
			activity.subjects.get(i).setSelected(isChecked);
		}
		activity.adapter.setDataList(activity.subjects);
		activity.adapter.notifyDataSetChanged();
	}
}
