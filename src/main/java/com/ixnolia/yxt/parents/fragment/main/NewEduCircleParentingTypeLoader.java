/*
 * Loads the parenting categories on a background thread. Status 1 stores the parsed list on the
 * fragment and sends LOADING_SUCCESE to loadHandler. Otherwise it sends LOADING_FAIL with the
 * server message, or LOADING_EXCEPTION with the exception message. The main activity's loading
 * indicator is dismissed in all three cases.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Message;

import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * 育儿分类加载
 * 
 */
class NewEduCircleParentingTypeLoader implements Runnable {

	final NewEduCircleFragment newEduCircleFragment;

	NewEduCircleParentingTypeLoader(NewEduCircleFragment paramNewEduCircleFragment) {
		this.newEduCircleFragment = paramNewEduCircleFragment;
	}

	public void run() {

		try {
			ServerFeedBack serverFeedBack = ServerHelper.getInstance().getParentingType();

			if (serverFeedBack.getStatus() == 1) {

				// The list is assigned before the success message is sent, so the handler reads
				// the new list when it sets the adapter data.
				newEduCircleFragment.parentingTypeList = FeedBackAnalyzeHelper.getInstance().getParentingTypeListAnalyz(serverFeedBack);

				newEduCircleFragment.loadHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());

			} else {
				Message serverFeedBack2 = new Message();
				serverFeedBack2.what = "LOADING_FAIL".hashCode();
				serverFeedBack2.obj = serverFeedBack.getMsg();
				newEduCircleFragment.loadHandler.sendMessage(serverFeedBack2);
			}

		} catch (Exception exception) {

			Message serverFeedBack = new Message();

			serverFeedBack.what = "LOADING_EXCEPTION".hashCode();

			// getMessage can return null, in which case the message carries no obj.
			serverFeedBack.obj = exception.getMessage();

			newEduCircleFragment.loadHandler.sendMessage(serverFeedBack);

		} finally {
			((MainActivity) newEduCircleFragment.getActivity()).DismisLoading();
		}
	}
}
