/*
 * Plain holder for the thumbnail, selection mark and label views of one image grid cell.
 */
package com.ixnolia.yxt.parents.show;

import android.widget.ImageView;
import android.widget.TextView;

class ImageItemViewHolder {
	ImageView thumbnail;
	ImageView selectedMark;
	TextView label;
}
