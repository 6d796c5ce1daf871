/*
 * Groups one homework row's title, detail, count and status text with an image view and the owning
 * adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HomeWorkViewHolder {
	final HomeWorkSelectedAdapter adapter;
	RelativeLayout layout;
	TextView title;
	TextView detail;
	TextView count;
	ImageView image;
	TextView status;

	HomeWorkViewHolder(HomeWorkSelectedAdapter adapter) {
		this.adapter = adapter;
	}
}
