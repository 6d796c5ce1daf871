/*
 * Groups the child views of one activities row, including an avatar and an image grid, with a
 * final link to the adapter that owns the row.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

class ActivitiesViewHolder {
	final ActivitiesAdapter adapter;
	RelativeLayout layout;
	RoundedImageView avatar;
	TextView title;
	TextView content;
	TextView time;
	TextView status;
	NoScroolGridView grid;

	ActivitiesViewHolder(ActivitiesAdapter adapter) {
		this.adapter = adapter;
	}
}
