/*
 * Confirm dialog for BabyDataEditActivity: -1 and -2 are Android's BUTTON_POSITIVE and
 * BUTTON_NEGATIVE, so positive only closes the dialog and negative calls ensureTopBar.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;

class ConfirmDialogListener2 implements DialogInterface.OnClickListener{
	
final BabyDataEditActivity activity;
	
	ConfirmDialogListener2(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == -1) {
			dialog.dismiss();
		} else if (which == -2) {
			activity.ensureTopBar();
		}
	}
}
