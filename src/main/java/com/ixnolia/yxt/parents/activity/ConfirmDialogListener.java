/*
 * Dialog button handler for the personal info screen: the positive button only closes the dialog,
 * the negative button calls quitKinder, and any other button does nothing.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final PersonalInfoActivity activity;

	ConfirmDialogListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			dialog.dismiss();
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			activity.quitKinder();
		}
	}
}
