/*
 * Keeps the image, check mark and overlay views of one grid cell so each is looked up once.
 */
package com.ixnolia.yxt.parents.adapter.image;

import android.widget.ImageView;
import android.widget.TextView;

class ImageGridViewHolder {
    ImageView thumbnail;
    ImageView checkMark;
    TextView overlay;
}
