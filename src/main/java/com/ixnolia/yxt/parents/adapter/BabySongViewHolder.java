/*
 * Groups one song row's views; BabySongClickListener reads the play icon's visibility to decide
 * whether to delete the JPush message.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BabySongViewHolder {
	final BabySongAdapter adapter;
	RelativeLayout layout;
	ImageView thumbnail;
	ImageView playIcon;
	TextView title;
	TextView time;
	TextView duration;

	BabySongViewHolder(BabySongAdapter adapter) {
		this.adapter = adapter;
	}
}
