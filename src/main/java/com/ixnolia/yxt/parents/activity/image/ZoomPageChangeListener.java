/*
 * Records the page the user lands on in the zoom screen's currentPosition, which the delete button
 * reads; scroll progress and state changes are ignored.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.support.v4.view.ViewPager;

class ZoomPageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageZoomActivity activity;

	ZoomPageChangeListener(ImageZoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentPosition = arg0;
	}
}
