/*
 * Fetches the parenting type list on a worker thread and reports to the activity's handler:
 * success after replacing consultList, a failure code with the server message, or an exception
 * code carrying only the exception's message.
 */
package com.ixnolia.yxt.parents;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

//加载育儿资讯的项目
class LoadParentingTypeTask implements Runnable {
	final BringUpConsultActivity activity;

	LoadParentingTypeTask(BringUpConsultActivity bringupconsultactivity) {
		activity = bringupconsultactivity;
	}

	@Override
	public void run() {
		ServerHelper serverhelper;
		ServerFeedBack serverfeedback;
		try {
			serverhelper = ServerHelper.getInstance();
            // 从服务器上拿到 育儿资讯的类型集合
			serverfeedback = serverhelper.getParentingType();
			if(serverfeedback.getStatus() == 1){
				// consultList is replaced before the success message is sent, so the handler reads
				// the new list.
				activity.consultList = FeedBackAnalyzeHelper.getInstance().getParentingTypeListAnalyz(serverfeedback);
				activity.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = serverfeedback.getMsg();// 提示框显示服务器的错误
				activity.handler.sendMessage(message);
			}
		}
		catch(Exception exception) {
			Message message1 = new Message();
			message1.what = "LOADING_EXCEPTION".hashCode();
			message1.obj = exception.getMessage();
			activity.handler.sendMessage(message1);
		}
	}
}
