package com.ixnolia.yxt.parents.view;

import android.view.View;

import com.ixnolia.yxt.parents.R;

/**
 * Reports relation code 5 with the maternal granpa label to a context that implements the pick
 * interface, then closes the popup.
 */
class RelationPick5ClickListener implements View.OnClickListener {

	final RelationShipPickView this$0;

	RelationPick5ClickListener(
			final RelationShipPickView relationShipPickingPhotoPopupWindow) {
		this.this$0 = relationShipPickingPhotoPopupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.this$0.getContext() instanceof RelationShipPickView.relationPickInterface) {
			((RelationShipPickView.relationPickInterface) this.this$0
					.getContext()).onPickRelation(5, this.this$0.getContext()
					.getString(R.string.relation_maternal_granpa));
		}
		if (this.this$0.popWindow != null) {
			this.this$0.popWindow.dismiss();
		}
	}
}
