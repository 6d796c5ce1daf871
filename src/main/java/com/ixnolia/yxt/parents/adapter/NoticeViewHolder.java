/*
 * Groups one notice row's views; its image view also receives the notice id as a tag when
 * NoticeClickListener handles a tap.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

class NoticeViewHolder {
	final NoticeAdapter adapter;
	RelativeLayout layout;
	RoundedImageView avatar;
	TextView title;
	TextView content;
	TextView time;
	ImageView image;
	TextView source;

	NoticeViewHolder(NoticeAdapter adapter) {
		this.adapter = adapter;
	}
}
