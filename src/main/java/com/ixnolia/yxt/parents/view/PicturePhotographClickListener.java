package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.View;

class PicturePhotographClickListener implements View.OnClickListener {

	private final Context context;
	final GetPicktureDialog this$0;

	PicturePhotographClickListener(final GetPicktureDialog getPicktureDialog,
			final Context context) {
		this.this$0 = getPicktureDialog;
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		// The host context gets the photograph choice only if it implements the callback; the
		// dialog is dismissed either way.
		if (this.context instanceof GetPicktureDialog.GetPicktureCallBack) {
			((GetPicktureDialog.GetPicktureCallBack) this.context).onPhotograph();
		}
		this.this$0.dismiss();
	}
}
