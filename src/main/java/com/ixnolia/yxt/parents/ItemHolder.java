/*
 * Plain holder for a list row's views: an avatar, an arrow icon, two texts, a nested non-scrolling
 * list and a divider.
 */
package com.ixnolia.yxt.parents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.NoScroolListView;

class ItemHolder {
	public RoundedImageView avatar;
	public ImageView arrowIcon;
	public TextView nameText;
	public TextView subtitleText;
	public NoScroolListView subList;
	public View divider;
}
