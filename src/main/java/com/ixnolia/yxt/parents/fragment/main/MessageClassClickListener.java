/*
 * Opens the class notice list from the message fragment after clearing the class item's unread
 * count and redrawing the badges. A toast replaces the navigation when the user has no baby or the
 * current baby has no class.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.NoticeListActivity;

class MessageClassClickListener implements View.OnClickListener {
	final MessageFragment fragment;

	MessageClassClickListener(MessageFragment paramMessageFragment) {
		this.fragment = paramMessageFragment;
	}

	public void onClick(View paramView) {
		// The count is cleared before the checks, so the badge disappears even when a toast stops
		// the navigation.
		this.fragment.classItem.setMsgCount(0);
		this.fragment.refreshBadges();

		if (App.loginUser.getBabyList().size() == 0) {
			ToastUtils.show(this.fragment.getActivity(), "请先添加一个宝贝");
		} else {
			// The list is checked for emptiness first because this line indexes it with
			// Statics.currentBabyIndex.
			if (App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId() == 0) {
				ToastUtils.show(this.fragment.getActivity(), "当前宝贝请先加入班级");
			} else {
				Intent i = new Intent(this.fragment.getActivity(), NoticeListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("noticeType", "3");
				bundle.putString("title", "班级通知");
				i.putExtras(bundle);
				this.fragment.startActivity(i);
			}
		}
	}
}
