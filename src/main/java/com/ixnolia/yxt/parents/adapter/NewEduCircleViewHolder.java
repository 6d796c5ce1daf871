/*
 * Groups one circle row's views, including an UnReadMsgCountTextView, with avatar, name, content
 * and time, tied to the owning NewEduCircleAdapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

class NewEduCircleViewHolder {
	final NewEduCircleAdapter adapter;
	RelativeLayout layout;
	RoundedImageView avatar;
	TextView name;
	TextView content;
	TextView time;
	UnReadMsgCountTextView unreadCount;

	NewEduCircleViewHolder(NewEduCircleAdapter adapter) {
		this.adapter = adapter;
	}
}
