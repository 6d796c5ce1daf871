/*
 * Holds the grid, avatar, title, summary and icon views of one homework-notice row, plus the
 * adapter that created it.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

class HomeWorkNoticeViewHolder {
	NoScroolGridView gridView;
	RoundedImageView avatarView;
	TextView titleView;
	TextView summaryView;
	ImageView iconView;
	final HomeWorkNoticeAdapter adapter;

	HomeWorkNoticeViewHolder(HomeWorkNoticeAdapter adapter)
	{
		this.adapter=adapter;
	}
}
