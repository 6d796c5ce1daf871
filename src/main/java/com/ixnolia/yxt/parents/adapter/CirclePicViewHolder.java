/*
 * Holds the single image view of one picture cell and its adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;

class CirclePicViewHolder {
	final CirclePicAdapter adapter;
	ImageView image;

	CirclePicViewHolder(CirclePicAdapter adapter) {
		this.adapter = adapter;
	}
}
