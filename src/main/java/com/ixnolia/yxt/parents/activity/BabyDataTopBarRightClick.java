/*
 * Handles the top bar right button on the baby data screen. Once checkInput passes, it saves the
 * typed name into the shared Statics.addBaby and opens JoinClassActivity, whose submit handlers
 * read that object.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.Statics;

class BabyDataTopBarRightClick implements ITopBarRightClick {
	
	final BabyDataActivity activity;
	
	BabyDataTopBarRightClick(BabyDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// If validation fails, nothing is saved and no screen opens.
		if (this.activity.checkInput()) {
			String name = this.activity.nameEdit.getText().toString();
			Statics.addBaby.setBabyName(name);
			this.activity.startActivity(new Intent(this.activity,
					JoinClassActivity.class));
		}
	}

}
