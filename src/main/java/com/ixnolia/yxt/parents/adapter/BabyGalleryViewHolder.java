/*
 * Groups one gallery row's title, date and image grid views together with a final reference to the
 * owning adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.TextView;

import com.ixnolia.yxt.parents.view.NoScroolGridView;

class BabyGalleryViewHolder {
	final BabyGalleryAdapter adapter;
	TextView title;
	TextView date;
	NoScroolGridView grid;

	BabyGalleryViewHolder(BabyGalleryAdapter adapter) {
		this.adapter = adapter;
	}
}
