package com.ixnolia.yxt.parents.view;

import android.view.View;

import com.ixnolia.yxt.parents.R;

/**
 * Reports relation code 2 with the mom label to a context that implements the pick interface, then
 * closes the popup.
 */
class RelationPick2ClickListener implements View.OnClickListener {

	final RelationShipPickView this$0;

	RelationPick2ClickListener(
			final RelationShipPickView relationShipPickingPhotoPopupWindow) {
		this.this$0 = relationShipPickingPhotoPopupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.this$0.getContext() instanceof RelationShipPickView.relationPickInterface) {
			((RelationShipPickView.relationPickInterface) this.this$0
					.getContext()).onPickRelation(2, this.this$0.getContext()
					.getString(R.string.relation_mom));
		}
		if (this.this$0.popWindow != null) {
			this.this$0.popWindow.dismiss();
		}
	}
}
