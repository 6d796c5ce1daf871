/*
 * Deletes the shown picture. With one picture left it empties the list and closes the screen;
 * otherwise it drops the picture and its prebuilt view at the same index and makes the pager
 * rebuild its pages.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.view.View;

class ZoomDeleteClickListener implements View.OnClickListener {
	final ImageZoomActivity activity;

	ZoomDeleteClickListener(ImageZoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imageList.size() == 1) {
			activity.clearImages();
			activity.finish();
		} else {
			activity.removeImage(activity.currentPosition);
			activity.viewPager.removeAllViews();
			activity.pagerAdapter.removeImageView(activity.currentPosition);
			activity.pagerAdapter.notifyDataSetChanged();
		}
	}
}
