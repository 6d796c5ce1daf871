package com.ixnolia.yxt.parents.view;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.JoinClassActivity;

/**
 * 当前宝贝加入班级
 */
class JoinClassClickListener implements View.OnClickListener {
	final ChildGroupView owner;

	JoinClassClickListener(ChildGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getContext(), JoinClassActivity.class);
		intent.putExtra("babyId", owner.babyList.get(Statics.currentBabyIndex).getBabyId());
		owner.getContext().startActivity(intent);
	}
}
