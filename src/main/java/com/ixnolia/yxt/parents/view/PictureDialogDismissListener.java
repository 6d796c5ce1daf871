package com.ixnolia.yxt.parents.view;

import android.view.View;

/**
 * Closes the picture dialog without reporting a choice.
 */
class PictureDialogDismissListener implements View.OnClickListener {

	final GetPicktureDialog this$0;

	PictureDialogDismissListener(final GetPicktureDialog getPicktureDialog) {
		this.this$0 = getPicktureDialog;
	}

	@Override
	public void onClick(final View v) {
		this.this$0.dismiss();
	}
}
