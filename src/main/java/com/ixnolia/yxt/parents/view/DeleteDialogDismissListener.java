package com.ixnolia.yxt.parents.view;

import android.view.View;

/**
 * Closes the delete dialog without notifying any callback.
 */
class DeleteDialogDismissListener implements View.OnClickListener {

	final DeleteDownLoadTaskDialog this$0;

	DeleteDialogDismissListener(final DeleteDownLoadTaskDialog deleteDownLoadTaskDialog) {
		this.this$0 = deleteDownLoadTaskDialog;
	}

	@Override
	public void onClick(final View v) {
		this.this$0.dismiss();
	}
}
