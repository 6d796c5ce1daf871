/*
 * Uploads each photo in Statics.multiPhotoList in order through OSSHelper on a worker thread,
 * updating the activity's progress dialog text before each file. It stops at the first upload that
 * returns false, then posts one CMD_OSS_PIC_UPLOAD_FINISH message to the activity's baseHandler
 * carrying how far the loop got.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class ModifyKinderInfoTask implements Runnable {
	final ModifyKinderInfoTopBarRightClick		topBarRightClick;

	ModifyKinderInfoTask (ModifyKinderInfoTopBarRightClick tbr) {
		topBarRightClick = tbr;
	}

	@Override
	public void run () {
		// i is declared outside the loop so its final value survives. It equals the number of
		// files sent before the first failure, or the list size if all succeed: with three photos
		// and a failure on the second, the message carries 1.
		int i;
		for (i = 0; i < Statics.multiPhotoList.size(); i++) {
			topBarRightClick.activity.UpdatePrgDialogText(String.format("图片上传进度: %s/%s", i + 1, Statics.multiPhotoList.size()));
			// Each object key is userId/startTime/n.jpg, with n counting from 1, so the second
			// photo for user 42 at startTime T is stored as 42/T/2.jpg.
			if (!OSSHelper.getInstance().ossUpLoadFile(
						   new StringBuilder(String.valueOf(App.loginUser.getUserId())).toString(),
						   "xionghaizi-img", // bucket name
						   "http://203.0.113.10:80/oss/front/getSTS.action?type=1", // URL
						   topBarRightClick.activity, Statics.multiPhotoList.get(i).sourcePath, String.format("%s/%s/%s.jpg", App.loginUser.getUserId(), topBarRightClick.activity.startTime, i + 1)))

			{
				break;
			}
		}

		Message msg = new Message();
		msg.what = "CMD_OSS_PIC_UPLOAD_FINISH".hashCode();
		msg.obj = i;
		topBarRightClick.activity.baseHandler.sendMessage(msg);

	}
}
