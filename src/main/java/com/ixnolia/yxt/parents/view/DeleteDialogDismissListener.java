/*
 * Click handler that dismisses the delete download task dialog without calling its callback and
 * without reading the checkbox.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

class DeleteDialogDismissListener implements View.OnClickListener {

	final DeleteDownLoadTaskDialog dialog;

	DeleteDialogDismissListener(final DeleteDownLoadTaskDialog deleteDownLoadTaskDialog) {
		this.dialog = deleteDownLoadTaskDialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.dismiss();
	}
}
