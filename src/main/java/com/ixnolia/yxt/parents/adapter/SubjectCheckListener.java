/*
 * Mirrors a subject checkbox into its item and tells a host implementing subjectSelectInterface
 * when every subject is selected or when any one is unselected.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CompoundButton;

class SubjectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SubjectSelectAdapter adapter;
	private final int position;

	SubjectCheckListener(SubjectSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.dataList.get(position).setSelected(isChecked);
		if (isChecked) {
			// 校验是否全选了
			for (int i = 0; i < adapter.dataList.size(); i++) {
				// Stops at the first unselected item; the host is called only when the scan
				// reaches the last index, e.g. with three items all selected, at i = 2.
				if (!adapter.dataList.get(i).isSelected())
					break;

				// 全选才通知
				if (i == adapter.dataList.size() - 1 && adapter.context instanceof SubjectSelectAdapter.subjectSelectInterface)
					((SubjectSelectAdapter.subjectSelectInterface) adapter.context).onAllSubjectSelect();
			}
		} else {
			if (adapter.context instanceof SubjectSelectAdapter.subjectSelectInterface) {
				((SubjectSelectAdapter.subjectSelectInterface) adapter.context).onSubjectUnSelect();
			}
		}
	}
}
