/*
 * Asks the user to confirm before deleting their own post. A top-bar tap opens a two-button
 * dialog, and the dialog's click hands the delete back to the detail activity.
 */
package com.ixnolia.yxt.parents.activity.babycircle;

import android.content.DialogInterface;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.dalbedor.utils.DialogUtils;

/**
 * 右上角"删除": 确认后删除自己的帖子
 */
class CirclePostDeleteListener implements ITopBarRightClick, DialogInterface.OnClickListener {
	final CirlePostsDetailActivity activity;

	CirclePostDeleteListener(CirlePostsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		DialogUtils.builderSimpleDialog(activity, "系统提醒", "确定删除这条帖子?", this,
				new String[] { "取消", "删除" }).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed before the button check, so the dialog closes on cancel as well as on delete.
		dialog.dismiss();
		// "删除" is the second label, which builderSimpleDialog puts on the negative button
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			activity.deletePost();
		}
	}
}
