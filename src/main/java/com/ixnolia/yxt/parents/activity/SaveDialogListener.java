/*
 * Save-on-leave dialog: positive runs saveEdit and then closes the dialog, negative closes it and
 * finishes the activity without saving, and other buttons do nothing.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;

class SaveDialogListener implements DialogInterface.OnClickListener{
final BabyDataEditActivity activity;
	
	SaveDialogListener(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.saveEdit();
			dialog.dismiss();
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			dialog.dismiss();
			activity.finish();
		}
	}

}
