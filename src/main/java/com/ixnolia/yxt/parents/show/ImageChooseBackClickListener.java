/*
 * Finishes the owning ImageChooseActivityshow when its back view is clicked, setting no result
 * here.
 */
package com.ixnolia.yxt.parents.show;

import android.view.View;

class ImageChooseBackClickListener implements View.OnClickListener {
	final ImageChooseActivityshow owner;
	
	ImageChooseBackClickListener(ImageChooseActivityshow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();
	}
}
