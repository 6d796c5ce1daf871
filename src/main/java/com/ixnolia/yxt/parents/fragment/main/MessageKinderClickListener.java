/*
 * Opens the kindergarten notice list from the message fragment, first clearing the kindergarten
 * item's unread count and redrawing the badges.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.activity.NoticeListActivity;

class MessageKinderClickListener implements View.OnClickListener {
	final MessageFragment fragment;

	MessageKinderClickListener(MessageFragment paramMessageFragment) {
		this.fragment = paramMessageFragment;
	}

	public void onClick(View paramView) {
		this.fragment.kinderItem.setMsgCount(0);
		this.fragment.refreshBadges();

		// Only a kinder id of exactly "0" blocks navigation with a toast; because the literal
		// comes first, a null id opens the list.
		if("0".equals(App.loginUser.getKinderId())){
			ToastUtils.show(this.fragment.getActivity(), "请先加入一个幼儿园");
		} else {
			Intent i = new Intent(this.fragment.getActivity(), NoticeListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("noticeType", "2");
			bundle.putString("title", "幼儿园通知");
			i.putExtras(bundle);
			this.fragment.startActivity(i);
		}
	}
}
