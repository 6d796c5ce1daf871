/*
 * Forwards clicks on its view to BabyDataEditActivity.makesureToDelete, which decides what happens
 * next.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class DeleteClickListener implements View.OnClickListener{
	
final BabyDataEditActivity activity;
	
	DeleteClickListener(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	public void onClick(View v) {
		activity.makesureToDelete();
	}
}
