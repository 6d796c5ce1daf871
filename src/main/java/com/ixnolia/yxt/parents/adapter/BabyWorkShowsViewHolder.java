/*
 * Groups the views of one row for BabyWorkShowAdapters, including a LinearLayout and a delete
 * icon, with a final reference to that adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

class BabyWorkShowsViewHolder {
	final BabyWorkShowAdapters adapter;
	RoundedImageView avatar;
	ImageView image;
	LinearLayout layout;
	TextView title;
	TextView content;
	TextView time;
	ImageView deleteIcon;

	BabyWorkShowsViewHolder(BabyWorkShowAdapters adapter) {
		this.adapter = adapter;
	}
}
