/*
 * Holds the one image view of a course cell and its adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;

class CourseViewHolder {
	final CourseAdapter adapter;
	ImageView image;

	CourseViewHolder(CourseAdapter adapter) {
		this.adapter = adapter;
	}
}
