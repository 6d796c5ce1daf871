/*
 * Relationship option 4: passes code 4 and the relation_granma string to a context that takes the
 * pick callback, then closes the popup.
 */
package com.ixnolia.yxt.parents.view;

import android.view.View;

import com.ixnolia.yxt.parents.R;

class RelationPick4ClickListener implements View.OnClickListener {

	final RelationShipPickView pickView;

	RelationPick4ClickListener(
			final RelationShipPickView relationShipPickingPhotoPopupWindow) {
		this.pickView = relationShipPickingPhotoPopupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.pickView.getContext() instanceof RelationShipPickView.relationPickInterface) {
			((RelationShipPickView.relationPickInterface) this.pickView
					.getContext()).onPickRelation(4, this.pickView.getContext()
					.getString(R.string.relation_granma));
		}
		// Closing does not depend on the callback; a null window is skipped.
		if (this.pickView.popWindow != null) {
			this.pickView.popWindow.dismiss();
		}
	}
}
