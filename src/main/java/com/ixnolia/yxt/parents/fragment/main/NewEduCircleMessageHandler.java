package com.ixnolia.yxt.parents.fragment.main;

import android.os.Handler;
import android.os.Message;

import com.dalbedor.utils.ToastUtils;

/**
 * 育儿分类加载,处理器
 * 
 */
class NewEduCircleMessageHandler extends Handler {

	final NewEduCircleFragment newEduCircleFragment;

	NewEduCircleMessageHandler(NewEduCircleFragment paramNewEduCircleFragment) {
		this.newEduCircleFragment = paramNewEduCircleFragment;
	}

	public void handleMessage(Message paramMessage) {

		// Message codes are String hashCodes, so sender and handler must spell the constant
		// identically or the message is ignored.
		if (paramMessage.what == "LOADING_SUCCESE".hashCode())

		{
			newEduCircleFragment.parentingTypeAdapter.setDataList(newEduCircleFragment.parentingTypeList);
			newEduCircleFragment.unReadRemindUpdate();
		} else

		if ((paramMessage.what == "LOADING_FAIL".hashCode())
				|| (paramMessage.what == "LOADING_EXCEPTION".hashCode()))

		{
			// obj carries the server message or exception message; exception messages can be
			// null, so a null obj shows no toast.
			if (paramMessage.obj != null) {
				ToastUtils.show(newEduCircleFragment.getActivity(), paramMessage.obj.toString());
			}
		}

		super.handleMessage(paramMessage);
	}
}
