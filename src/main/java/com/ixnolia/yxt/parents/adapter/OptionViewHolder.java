/*
 * Groups one option row's title, subtitle and check icon; OptionClickListener swaps the icon on
 * each tap.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OptionViewHolder {
	final OptionAdapter adapter;
	RelativeLayout layout;
	TextView title;
	TextView subtitle;
	ImageView checkIcon;

	OptionViewHolder(OptionAdapter adapter) {
		this.adapter = adapter;
	}
}
