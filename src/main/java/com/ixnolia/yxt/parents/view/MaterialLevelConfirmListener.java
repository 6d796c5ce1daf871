/*
 * Confirm button of the level dialog: passes the selected level's index to a context that takes
 * the callback, then dismisses the dialog.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.View;

class MaterialLevelConfirmListener implements View.OnClickListener {

	private final Context context;
	final MaterialLevelSelectDialog dialog;

	MaterialLevelConfirmListener(
			final MaterialLevelSelectDialog materialLevelSelectDialog,
			final Context context) {
		this.dialog = materialLevelSelectDialog;
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		if (this.context instanceof MaterialLevelSelectDialog.levelSelectInterface) {
			// Only the first selected entry counts; with none selected no callback fires, yet the
			// dialog still closes.
			for (int i = 0; i < this.dialog.levels.size(); ++i) {
				if (this.dialog.levels.get(i).isSelected())
                {
					((MaterialLevelSelectDialog.levelSelectInterface)this.context).onSelectLevel(i);
					break;
				}
			}
		}
		this.dialog.dismiss();
	}
}
