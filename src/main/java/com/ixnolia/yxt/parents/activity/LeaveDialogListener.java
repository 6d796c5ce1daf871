/*
 * Dialog listener for BabyDataEditActivity; it compares which against the named DialogInterface
 * constants, so any other button value, such as neutral, does nothing.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;

class LeaveDialogListener implements DialogInterface.OnClickListener{
	
final BabyDataEditActivity activity;
	
	LeaveDialogListener(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	/**
	 * Negative calls deleteBabyNotices; positive only closes the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			dialog.dismiss();
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			activity.deleteBabyNotices();
		}
	}
}
