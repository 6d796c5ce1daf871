/*
 * Caches the views of one recipe row so TodayRecipeAdtper can reuse an inflated row without
 * looking them up again.
 */
package com.ixnolia.yxt.garden.newspager;

import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

class RecipeItemHolder {
	TextView contentText;
	ImageView iconImage;
	RoundedImageView avatarImage;
	TextView titleText;
	NoScroolGridView imageGrid;
}
