/*
 * Top-bar right-button handler that starts a fresh Baby draft in the shared Statics.addBaby slot,
 * then opens BabyDataActivity to fill it in.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.Baby;

class BabyAddClickListener implements ITopBarRightClick {
	final RelationshipActivity activity;

	BabyAddClickListener(RelationshipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		Statics.addBaby = null;
		// Replacing the shared draft discards any unfinished earlier baby, so the next screen
		// starts from a blank Baby tagged only with the relation chosen here.
		Statics.addBaby = new Baby();
		Statics.addBaby.setRelationShip(activity.selectedRelation);
		activity.startActivity(new Intent(activity, BabyDataActivity.class));
	}
}
