/*
 * Click handler that only dismisses the picture source dialog, calling neither the gallery nor the
 * camera callback.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

class PictureDialogDismissListener implements View.OnClickListener {

	final GetPicktureDialog dialog;

	PictureDialogDismissListener(final GetPicktureDialog getPicktureDialog) {
		this.dialog = getPicktureDialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.dismiss();
	}
}
