/*
 * Plain holder for the name, count and cover views of one bucket list row.
 */
package com.ixnolia.yxt.parents.show;

import android.widget.ImageView;
import android.widget.TextView;

class BucketViewHolder {
	TextView name;
	TextView count;
	ImageView cover;
}
