/*
 * Holds the same set of row views as NewEduCircleViewHolder, but is bound to NewEduCircleAdapters;
 * the constructor argument named adapters is stored in adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

class NewEduCircleViewsHolder {
	final NewEduCircleAdapters adapter;
	RelativeLayout layout;
	RoundedImageView avatar;
	TextView name;
	TextView content;
	TextView time;
	UnReadMsgCountTextView unreadCount;

	NewEduCircleViewsHolder(NewEduCircleAdapters adapters) {
		this.adapter = adapters;
	}
}
