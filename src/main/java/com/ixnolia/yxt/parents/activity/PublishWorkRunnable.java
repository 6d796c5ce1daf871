/*
 * Uploads the selected image, if any, to object storage and then publishes the work notice for the
 * current baby. It runs on the thread started by PublishWorkClickListener.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class PublishWorkRunnable implements Runnable {
	final PublishWorkClickListener clickListener;

	PublishWorkRunnable(PublishWorkClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// Stored on the activity so one value appears both in the object key and as the last
		// publishNotice argument.
		clickListener.activity.lastTimestamp = System.currentTimeMillis();
		// With no image the upload is skipped and state stays false. Otherwise the key is
		// babypic/<babyId>/<timestamp>/1.jpg; for example, baby 42 at timestamp 12345 gives
		// babypic/42/12345/1.jpg.
		boolean state = clickListener.activity.selectedImage == null ? false
				: OSSHelper
						.getInstance()
						.ossUpLoadFile(
								App.loginUser.getUserId() + "",
								"xionghaizi-img",
								"http://203.0.113.10:80/oss/front/getSTS.action?type=1",
								clickListener.activity,
								clickListener.activity.selectedImage.getPath(),
								String.format("babypic/%s/%s/1.jpg",
										App.loginUser.getBabyList()
												.get(Statics.currentBabyIndex)
												.getBabyId()
												+ "",
										clickListener.activity.lastTimestamp
												+ ""));

		// Publishes when there is no image or the upload succeeded; a failed upload publishes
		// nothing, reports the failure and closes the loading view.
		if (clickListener.activity.selectedImage == null
				|| (clickListener.activity.selectedImage != null && state)) {

			// Class id and baby id come from the baby at Statics.currentBabyIndex; the "9" matches
			// the value IssueWorkClickListener passes to deleteAll.
			clickListener.activity.publishNotice(
					App.loginUser.getBabyList().get(Statics.currentBabyIndex)
							.getClassId()
							+ "",
					App.loginUser.getBabyList().get(Statics.currentBabyIndex)
							.getBabyId()
							+ "", App.loginUser.getKinderId(), "9",
					App.loginUser.getUserName(),
					clickListener.activity.contentInput.getText().toString(),
					clickListener.activity.lastTimestamp + "");
		} else {
			clickListener.activity.baseHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
			clickListener.activity.DismisLoading();
		}
	}

}
