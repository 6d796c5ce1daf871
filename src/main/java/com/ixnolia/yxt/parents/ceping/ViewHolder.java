/*
 * Holds the views of one notice row, found once when MyBaseAdapter inflates the row and kept as
 * its tag so a recycled row skips the lookups.
 */
package com.ixnolia.yxt.parents.ceping;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

class ViewHolder {
	RoundedImageView avatar;
	TextView nameText;
	TextView contentText;
	ImageView coverIcon;
	ImageView playButton;
	MyVideoView videoView;
	NoScroolGridView picGrid;
	RelativeLayout voiceLayout;
}
