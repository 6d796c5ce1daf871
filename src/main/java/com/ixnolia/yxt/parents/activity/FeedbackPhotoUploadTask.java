/*
 * Uploads each photo in the shared list to object storage, one at a time, on a worker thread. It
 * then tells the feedback activity how many uploaded in a row.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class FeedbackPhotoUploadTask implements Runnable{

	final FeedbackRightClickListener owner;
	
	FeedbackPhotoUploadTask(final FeedbackRightClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		int finished = 0;
		for (int i = 0; i < Statics.multiPhotoList.size(); ++i) {
			// Checked before each photo, so a cancel stops at the next file and not in the middle
			// of an upload.
			if(owner.activity.uploadCancelled)
				break;
			
			owner.activity.UpdatePrgDialogText(String.format("图片上传进度: %s/%s", i + 1, Statics.multiPhotoList.size()));
			boolean result =  OSSHelper.getInstance().ossUpLoadFile(
					String.valueOf(App.loginUser.getUserId()), 
					"sample-img", 
					"http://203.0.113.10:80/oss/front/getSTS.action?type=1", 
					owner.activity, 
					Statics.multiPhotoList.get(i).sourcePath, 
					String.format("%s/%s/%s.jpg", App.loginUser.getUserId(), owner.activity.uploadTimestamp, i + 1));
			
			if(result){
				// Counts uploads that succeed in a row, and the first failure ends the loop: 5
				// photos with the third failing report 2.
				finished = i + 1;
			}else{
				break;
			}
		}
		
		Message msg = new Message();
		msg.what = "CMD_OSS_PIC_UPLOAD_FINISH".hashCode();
		msg.obj = finished;
		owner.activity.baseHandler.sendMessage(msg);
	}
}
