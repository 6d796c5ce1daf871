package com.ixnolia.yxt.parents.show;

import android.support.v4.view.ViewPager;

/**
 * Tracks the page shown, which is the photo the delete button removes.
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageZoomActivityshow owner;

	ImagePageChangeListener(ImageZoomActivityshow owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Kept in step with every page change, so the delete button removes the photo currently on
		// screen.
		owner.currentPosition = position;
	}
}
