package com.ixnolia.yxt.parents.show;

import android.view.View;

/**
 * Closes the zoom screen.
 */
class ImageZoomBackClickListener implements View.OnClickListener {
	final ImageZoomActivityshow owner;
	
	ImageZoomBackClickListener(ImageZoomActivityshow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();
	}
}
