/*
 * Keeps the thumbnail, name and count views of one album bucket row so each is looked up once.
 */
package com.ixnolia.yxt.parents.adapter.image;

import android.widget.ImageView;
import android.widget.TextView;

class BucketViewHolder {
    ImageView thumbnail;
    TextView nameText;
    TextView countText;
}
