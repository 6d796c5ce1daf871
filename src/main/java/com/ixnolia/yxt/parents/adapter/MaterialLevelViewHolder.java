/*
 * Holds one level row's name label and checkbox with a final reference to the owning adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class MaterialLevelViewHolder {
	final MaterialLevelSelevtAdapter adapter;
	TextView name;
	CheckBox checkBox;

	MaterialLevelViewHolder(MaterialLevelSelevtAdapter adapter) {
		this.adapter = adapter;
	}
}
