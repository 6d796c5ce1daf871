/*
 * Background job that fetches kindergarten info for one kinderId. On success it parses the info
 * into activity.gardenInfo; in every case it signals the activity's handler with the success, fail
 * or exception code.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class LoadGardenInfoTask implements Runnable {
		final GardenIntroduceActivity activity;
		private final String kinderId;
		
		LoadGardenInfoTask(final GardenIntroduceActivity activity, final String kinderId){
			this.activity = activity;
			this.kinderId = kinderId;
		}
		
		@Override
		public void run() {
			try {
				ServerFeedBack feedback = ServerHelper.getInstance().listKinderGardenInfo(kinderId);
				
				if(feedback.getStatus() == 1){// 成功
					// Assigned before the success message is sent, so the parsed info is already
					// in place when the handler receives it.
					activity.gardenInfo = FeedBackAnalyzeHelper.getInstance().getKinderInfoAnalyz(feedback);
					activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				}else{
					Message msg = new Message();
					msg.what = "LOADING_FAIL".hashCode();
					msg.obj = feedback.getMsg();
					activity.baseHandler.sendMessage(msg);
				}
				
			} catch (Exception e) {
				Message msg = new Message();
				msg.what = "LOADING_EXCEPTION".hashCode();
				msg.obj = e;
				activity.baseHandler.sendMessage(msg);
			}
			finally{
				// Runs last on every path to close the loading dialog.
				activity.DismisLoading();
			}
		}
	}
