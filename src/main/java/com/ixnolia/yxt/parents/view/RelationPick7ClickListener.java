/*
 * Relationship option 7: passes code 7 and the relation_other string to a context that takes the
 * pick callback, then closes the popup.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

import com.ixnolia.yxt.parents.R;

class RelationPick7ClickListener implements View.OnClickListener {

	final RelationShipPickView pickView;

	RelationPick7ClickListener(
			final RelationShipPickView relationShipPickingPhotoPopupWindow) {
		this.pickView = relationShipPickingPhotoPopupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.pickView.getContext() instanceof RelationShipPickView.relationPickInterface) {
			((RelationShipPickView.relationPickInterface) this.pickView
					.getContext()).onPickRelation(7, this.pickView.getContext()
					.getString(R.string.relation_other));
		}
		// Closing does not depend on the callback; a null window is skipped.
		if (this.pickView.popWindow != null) {
			this.pickView.popWindow.dismiss();
		}
	}
}
