/*
 * Receives BringUpConsultActivity's load results on the UI thread; the codes are string hash
 * codes, matching those the senders compute.
 */
package com.ixnolia.yxt.parents;

import android.os.Handler;
import android.os.Message;

import com.dalbedor.utils.ToastUtils;

class ConsultHandler extends Handler {
	final BringUpConsultActivity activity;

	ConsultHandler(BringUpConsultActivity bringupconsultactivity) {
		activity = bringupconsultactivity;
	}

	@Override
	public void handleMessage(Message message) {
		// The loader already replaced consultList, so success hands it to the adapter and
		// refreshes the unread counts.
		if(message.what == "LOADING_SUCCESE".hashCode()) {
			activity.adapter.setDataList(activity.consultList);
			activity.unReadRemindUpdate();
		} else
		if(message.what == "LOADING_FAIL".hashCode() || message.what == "LOADING_EXCEPTION".hashCode())
			if(message.obj != null)
				ToastUtils.show(activity, message.obj.toString());
		super.handleMessage(message);
	}
}
