package com.ixnolia.yxt.parents.view;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.RelationshipActivity;

/**
 * 添加宝贝：先选与宝贝的关系
 */
class AddBabyClickListener implements View.OnClickListener {
	final ChildGroupView owner;

	AddBabyClickListener(ChildGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getContext().startActivity(new Intent(owner.getContext(), RelationshipActivity.class));
	}
}
