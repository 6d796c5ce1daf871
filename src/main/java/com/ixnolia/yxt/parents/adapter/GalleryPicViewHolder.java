/*
 * Holds a gallery row's rounded image and title views, with a link back to the GalleryPicAdapter
 * that created it.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.TextView;

import com.makeramen.RoundedImageView;

class GalleryPicViewHolder {
	final GalleryPicAdapter adapter;
	GalleryPicViewHolder(GalleryPicAdapter adapter) {
		this.adapter = adapter;
	}
	RoundedImageView image;
	TextView title;
}
