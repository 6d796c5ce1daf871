/*
 * Click handler that closes the relationship popup without picking anything; a null popup window
 * makes the click do nothing.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

class RelationDismissClickListener implements View.OnClickListener {

	final RelationShipPickView pickView;

	RelationDismissClickListener(
			final RelationShipPickView relationShipPickingPhotoPopupWindow) {
		this.pickView = relationShipPickingPhotoPopupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.pickView.popWindow != null) {
			this.pickView.popWindow.dismiss();
		}
	}
}
