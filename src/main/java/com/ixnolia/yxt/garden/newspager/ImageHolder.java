/*
 * Holds the rounded image view of a reused cell.
 */
package com.ixnolia.yxt.garden.newspager;

import com.makeramen.RoundedImageView;

class ImageHolder {
	RoundedImageView image;
}
