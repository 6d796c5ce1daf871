/*
 * Uploads each photo in Statics.multiPhotoList in order through OSSHelper on a worker thread. It
 * stops early when the activity sets cancelUpload or when an upload returns false. It then posts
 * CMD_OSS_PIC_UPLOAD_FINISH to the activity's baseHandler with the index the loop reached.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class MyCreatNoticeUploadTask implements Runnable {
	final MyCreatNoticeTopBarRightClick	topBarRightClick;

	MyCreatNoticeUploadTask (MyCreatNoticeTopBarRightClick tbr) {
		topBarRightClick = tbr;
	}

	@Override
	public void run () {
		int i;
		for (i = 0; i < Statics.multiPhotoList.size(); i++) {
			// The flag is read before each file, so a cancel takes effect between uploads, not
			// during one.
			if (topBarRightClick.activity.cancelUpload) {
				break;
			}

			// The default key is userId/picDir/n.jpg. For noticeType "10" it becomes
			// classpic/classId/picDir/n.jpg, using the class of the baby at
			// Statics.currentBabyIndex: the first photo for class 7 goes to
			// classpic/7/picDir/1.jpg.
			String fileName = String.format("%s/%s/%s.jpg", App.loginUser.getUserId(), topBarRightClick.activity.picDir, i + 1);
			if (topBarRightClick.activity.noticeType.equals("10")) {
				fileName = String.format("classpic/%s/%s/%s.jpg",
										 App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId(),
										 topBarRightClick.activity.picDir,
										 i + 1);
			}

			topBarRightClick.activity.UpdatePrgDialogText(String.format("图片上传进度: %s/%s", i + 1, Statics.multiPhotoList.size()));

			if (!OSSHelper.getInstance().ossUpLoadFile(
						   new StringBuilder(String.valueOf(App.loginUser.getUserId())).toString(),
						   "xionghaizi-img", // bucket name
						   "http://203.0.113.10:80/oss/front/getSTS.action?type=1", // URL
						   topBarRightClick.activity, Statics.multiPhotoList.get(i).sourcePath, fileName))

			{
				break;
			}
		}

		Message msg = new Message();
		msg.what = "CMD_OSS_PIC_UPLOAD_FINISH".hashCode();
		// i is the number of files sent before the loop stopped, or the list size if there was no
		// failure or cancel.
		msg.obj = i;
		topBarRightClick.activity.baseHandler.sendMessage(msg);

	}
}
