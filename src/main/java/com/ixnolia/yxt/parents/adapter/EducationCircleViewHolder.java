/*
 * Groups one post row's views, including a SwipeLayout that wraps a separate content layout, plus
 * avatar, name, time and text, with the owning adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.RoundedImageView;

class EducationCircleViewHolder {
	final EducationCircleAdapter adapter;
	RelativeLayout layout;
	SwipeLayout swipeLayout;
	RelativeLayout contentLayout;
	RoundedImageView avatar;
	TextView name;
	TextView time;
	TextView content;

	EducationCircleViewHolder(EducationCircleAdapter adapter) {
		this.adapter = adapter;
	}
}
