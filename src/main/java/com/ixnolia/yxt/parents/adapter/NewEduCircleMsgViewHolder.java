/*
 * Groups one message row's title, content, time and source text with an image, a LinearLayout
 * container and the owning adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NewEduCircleMsgViewHolder {
	final NewEduCircleMsgListAdapter adapter;
	TextView title;
	TextView content;
	ImageView image;
	LinearLayout layout;
	TextView time;
	TextView source;
	NewEduCircleMsgViewHolder(NewEduCircleMsgListAdapter adapter) {
		this.adapter = adapter;
	}
}
