/*
 * Closes the image picker without setting a result, so the album list stays open instead of
 * closing too.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.view.View;

/**
 * 关闭
 */
class ImageChooseCloseListener implements View.OnClickListener {
	final ImageChooseActivity activity;

	ImageChooseCloseListener(ImageChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
