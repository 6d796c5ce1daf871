/*
 * Empties the name field of NameEditActivity when the clear button is tapped.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class NameEditClearClickListener implements View.OnClickListener {
	final NameEditActivity	activity;

	NameEditClearClickListener (NameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		activity.nameEdit.setText("");
	}
}
