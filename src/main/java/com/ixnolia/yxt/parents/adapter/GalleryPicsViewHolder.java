/*
 * Holds the rounded image view of one GalleryPicAdapters cell, with a link to its adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import com.makeramen.RoundedImageView;

class GalleryPicsViewHolder {
	final GalleryPicAdapters adapter;
	GalleryPicsViewHolder(GalleryPicAdapters adapters) {
		this.adapter = adapters;
	}
	RoundedImageView image;
}
