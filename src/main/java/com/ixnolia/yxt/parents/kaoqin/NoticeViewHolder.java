/*
 * Caches one list row's child views. CkeckAdapter sets them once when it inflates the row and
 * keeps the holder in the view's tag for reuse.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NoticeViewHolder {
	final CkeckAdapter adapter;

	RelativeLayout rowLayout;
	ImageView arrowIcon;

	TextView statusText;
	TextView remarkText;

	TextView timeText;
	TextView dateText;

	NoticeViewHolder(CkeckAdapter adapter) {
		this.adapter = adapter;
	}
}
