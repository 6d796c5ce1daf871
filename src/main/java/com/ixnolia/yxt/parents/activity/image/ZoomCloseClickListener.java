/*
 * Closes the zoom screen, leaving the shared photo list as it is.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.view.View;

class ZoomCloseClickListener implements View.OnClickListener {
	final ImageZoomActivity activity;

	ZoomCloseClickListener(ImageZoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
