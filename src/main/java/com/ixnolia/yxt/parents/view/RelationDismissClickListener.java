package com.ixnolia.yxt.parents.view;

import android.view.View;

/**
 * Closes the relation popup, if it exists, without reporting any pick.
 */
class RelationDismissClickListener implements View.OnClickListener {

	final RelationShipPickView this$0;

	RelationDismissClickListener(
			final RelationShipPickView relationShipPickingPhotoPopupWindow) {
		this.this$0 = relationShipPickingPhotoPopupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.this$0.popWindow != null) {
			this.this$0.popWindow.dismiss();
		}
	}
}
