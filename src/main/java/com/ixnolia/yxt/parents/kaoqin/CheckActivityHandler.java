/*
 * Runs on the UI thread after NoticeLoadTask succeeds. Message 0 hands the new notices to the
 * adapter, redraws the list and refreshes the summary counts; other codes are ignored.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.os.Handler;
import android.os.Message;

class CheckActivityHandler extends Handler {
	final CheckActivity activity;

	CheckActivityHandler(CheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.noticeAdapter.setDataList(activity.notices);
			activity.noticeAdapter.notifyDataSetChanged();
			 activity.listStudentsByClassCodes();
			break;

		}
	}
}
