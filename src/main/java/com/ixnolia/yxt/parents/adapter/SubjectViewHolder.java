/*
 * Groups one subject row's container, title and checkbox with a final reference to the owning
 * adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SubjectViewHolder {
	final SubjectSelectAdapter adapter;
	RelativeLayout layout;
	TextView title;
	CheckBox checkBox;

	SubjectViewHolder(SubjectSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
