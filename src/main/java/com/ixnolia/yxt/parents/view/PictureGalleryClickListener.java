/*
 * Gallery button of the picture dialog: asks the context to open the gallery when it implements
 * the picture callback, then dismisses the dialog either way.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.View;

class PictureGalleryClickListener implements View.OnClickListener {

	private final Context context;
	final GetPicktureDialog dialog;

	PictureGalleryClickListener(final GetPicktureDialog getPicktureDialog,
			final Context context) {
		this.dialog = getPicktureDialog;
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		if (this.context instanceof GetPicktureDialog.GetPicktureCallBack) {
			((GetPicktureDialog.GetPicktureCallBack) this.context).onGallary();
		}
		this.dialog.dismiss();
	}
}
