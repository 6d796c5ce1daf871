/*
 * Acts on the button pressed in the delete confirmation dialog, asking TodayRecipeActivity to
 * delete the stored notice at its list position.
 */
package com.ixnolia.yxt.garden.newspager;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener{

	private final String noticeId;
	private final int position;
	final TodayRecipeActivity activity;
	
	DeleteConfirmListener(TodayRecipeActivity activity, int position,String noticeId){
		this.activity = activity;
		this.position = position;
		this.noticeId = noticeId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, and any other value
		// is ignored.
		if (which == -1)// 点击取消
        {
			dialog.dismiss();
        }else if (which == -2)// 单击继续
        {
			this.activity.deleteNotice(position, noticeId);
        }
	}
}
