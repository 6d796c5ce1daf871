/*
 * Deletes the photo shown in the zoom pager, or clears every photo and closes the screen when only
 * one remains.
 */
package com.ixnolia.yxt.parents.show;

import android.view.View;

class ImageZoomDeleteClickListener implements View.OnClickListener {
	final ImageZoomActivityshow owner;
	
	ImageZoomDeleteClickListener(ImageZoomActivityshow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (owner.photoList.size() == 1) {
			owner.clearPhotos();
			owner.finish();
		} else {
			// The photo is removed from the owner first, then the pages are detached, the prebuilt
			// view at the same index is dropped, and notify rebuilds the pages.
			owner.removePhoto(owner.currentPosition);
			owner.viewPager.removeAllViews();
			owner.pagerAdapter.removeImage(owner.currentPosition);
			owner.pagerAdapter.notifyDataSetChanged();
		}
	}
}
