/*
 * Finishes the owning ImageBucketChooseActivityshow when the view this listener is attached to is
 * clicked.
 */
package com.ixnolia.yxt.parents.show;

import android.view.View;

class BucketBackClickListener implements View.OnClickListener {
	final ImageBucketChooseActivityshow owner;
	
	BucketBackClickListener(ImageBucketChooseActivityshow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
