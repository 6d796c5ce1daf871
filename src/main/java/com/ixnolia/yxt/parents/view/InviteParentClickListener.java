package com.ixnolia.yxt.parents.view;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.InviteParentActivity;

/**
 * 邀请家人
 */
class InviteParentClickListener implements View.OnClickListener {
	final ChildGroupView owner;

	InviteParentClickListener(ChildGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getContext().startActivity(new Intent(owner.getContext(), InviteParentActivity.class));
	}
}
