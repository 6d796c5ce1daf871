/*
 * Confirm button of the delete download task dialog: reports whether the delete-file box is
 * checked to the callback, if any, then always dismisses the dialog.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

class DeleteDialogConfirmListener implements View.OnClickListener {

	final DeleteDownLoadTaskDialog dialog;

	DeleteDialogConfirmListener(final DeleteDownLoadTaskDialog deleteDownLoadTaskDialog) {
		this.dialog = deleteDownLoadTaskDialog;
	}

	@Override
	public void onClick(final View v) {
		if (this.dialog.callBack != null) {
			this.dialog.callBack.onDelete(this.dialog.deleteFileCheckBox
					.isChecked());
		}
		this.dialog.dismiss();
	}
}
