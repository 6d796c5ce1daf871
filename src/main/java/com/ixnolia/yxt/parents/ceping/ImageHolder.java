/*
 * Caches the image view of one picture-grid cell; PicGridAdapter keeps it as the cell's tag.
 */
package com.ixnolia.yxt.parents.ceping;

import com.makeramen.RoundedImageView;

class ImageHolder {
	RoundedImageView avatar;
}
