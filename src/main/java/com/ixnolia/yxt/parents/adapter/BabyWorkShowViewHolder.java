/*
 * Groups one work-show row's avatar, picture, delete icon and three text views with a final link
 * to the owning adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

class BabyWorkShowViewHolder {
	final BabyWorkShowAdapter adapter;
	RoundedImageView avatar;
	ImageView image;
	ImageView deleteIcon;
	TextView title;
	TextView content;
	TextView time;

	BabyWorkShowViewHolder(BabyWorkShowAdapter adapter) {
		this.adapter = adapter;
	}
}
