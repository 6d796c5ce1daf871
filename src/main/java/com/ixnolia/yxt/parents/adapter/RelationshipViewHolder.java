/*
 * Groups one relationship row's container, title and check image with a final link to the owning
 * adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RelationshipViewHolder {
	final RelationshipAdapter adapter;
	RelativeLayout layout;
	TextView title;
	ImageView check;

	RelationshipViewHolder(RelationshipAdapter adapter) {
		this.adapter = adapter;
	}
}
