/*
 * Holds the views of one content row so a recycled row skips findViewById; adapter refers back to
 * the adapter that created it.
 */
package com.ixnolia.yxt.parents;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ContentViewHolder {
	final ContentListAdapter adapter;
	RelativeLayout container;
	ImageView icon;
	TextView titleText;
	TextView summaryText;
	TextView tagText;
	TextView extraText;

	ContentViewHolder(ContentListAdapter contentListAdapter) {
		adapter = contentListAdapter;
	}
}
