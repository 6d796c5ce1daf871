/*
 * Groups one class row's container, title and checkbox with a final reference to the owning
 * adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ClassSelectViewHolder {
	final ClassSelectAdapter adapter;
	RelativeLayout layout;
	TextView title;
	CheckBox checkBox;

	ClassSelectViewHolder(ClassSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
