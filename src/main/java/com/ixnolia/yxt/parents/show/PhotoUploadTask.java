/*
 * Uploads each photo in Statics.multiPhotoList to OSS in order on a background thread and updates
 * the owner activity's progress text before each upload. It then reports through baseHandler how
 * many uploads were done. The loop stops early when the user presses back or an upload fails.
 */
package com.ixnolia.yxt.parents.show;

import android.os.Message;
import android.util.Log;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class PhotoUploadTask implements Runnable {
	final TopBarRightClickListener owner;

	PhotoUploadTask(TopBarRightClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int i;
		for (i = 0; i < Statics.multiPhotoList.size()
				&& !owner.activity.backPressed; i++) {
			// The object key is userId/sendTime/n.jpg, with n counting from 1; notice type "10"
			// uses classpic/classId/sendTime/n.jpg for the current class instead.
			String path = String.format("%s/%s/%s.jpg", App.loginUser
					.getUserId(), owner.activity.sendTime, i + 1);
			if (owner.activity.noticeType.equals("10")) {
				path = String.format("classpic/%s/%s/%s.jpg",
						App.loginUser
								.getClassList()
								.get(Statics.currentClassIndex)
								.getClassId(),
						owner.activity.sendTime, i + 1);
			}
			owner.activity.UpdatePrgDialogText(String.format("图片上传进度: %s/%s",
					i + 1, Statics.multiPhotoList.size()));
			Log.e("SHOWBABY", path);
			boolean ossUpLoadFile = OSSHelper.getInstance().ossUpLoadFile(
					App.loginUser.getUserId() + "", "xionghaizi-img",
					"http://203.0.113.10:80/oss/front/getSTS.action?type=1", owner.activity,
					Statics.multiPhotoList.get(i).sourcePath, path);
			if (!ossUpLoadFile) {
				break;
			}
		}
		Message message = new Message();
		message.what = "CMD_OSS_PIC_UPLOAD_FINISH".hashCode();
		// i is the number of photos uploaded before stopping: with 3 photos and the second
		// failing, the loop breaks at i = 1; if all succeed, i = 3.
		message.obj = i;
		owner.activity.baseHandler.sendMessage(message);
	}
}
