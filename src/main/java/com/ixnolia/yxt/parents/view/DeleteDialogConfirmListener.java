package com.ixnolia.yxt.parents.view;

import android.view.View;

class DeleteDialogConfirmListener implements View.OnClickListener {

	final DeleteDownLoadTaskDialog this$0;

	DeleteDialogConfirmListener(final DeleteDownLoadTaskDialog deleteDownLoadTaskDialog) {
		this.this$0 = deleteDownLoadTaskDialog;
	}

	@Override
	public void onClick(final View v) {
		// The checkbox value tells the callback whether to delete the file too; the dialog closes
		// even without a callback.
		if (this.this$0.callBack != null) {
			this.this$0.callBack.onDelete(this.this$0.deleteFileCheckBox
					.isChecked());
		}
		this.this$0.dismiss();
	}
}
