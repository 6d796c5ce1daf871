/*
 * Closes the album picker without setting a result, so the caller gets the default canceled
 * result.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.view.View;

/**
 * 关闭
 */
class BucketCloseClickListener implements View.OnClickListener {
	final ImageBucketChooseActivity activity;

	BucketCloseClickListener(ImageBucketChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
