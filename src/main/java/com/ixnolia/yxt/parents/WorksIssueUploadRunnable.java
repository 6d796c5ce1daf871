/*
 * Background job behind the submit button. It uploads the picked image, when imageFile is set,
 * under the current user id with a key built from the selected baby. It then calls createNotice
 * with that baby's class id and baby id, the getKinderId value, the user name and the typed text.
 * The startTime stamped first is reused as the notice's last argument.
 */
package com.ixnolia.yxt.parents;

import com.ixnolia.yxt.parents.helper.OSSHelper;

class WorksIssueUploadRunnable implements Runnable {
	final WorksIssueSubmitListener listener;

	WorksIssueUploadRunnable(WorksIssueSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		boolean uploadSuccess = false;
		listener.activity.startTime = System.currentTimeMillis();
		if (listener.activity.imageFile != null) {
			uploadSuccess = OSSHelper
					.getInstance()
					.ossUpLoadFile(
							String.valueOf(App.loginUser.getUserId()),
							"example-img",
							"http://203.0.113.10:80/oss/front/getSTS.action?type=1",
							listener.activity,
							listener.activity.imageFile.getPath(),
							String.format("babypic/%s/%s/1.jpg",
									String.valueOf(App.loginUser
											.getBabyList()
											.get(Statics.currentBabyIndex)
											.getBabyId()), ""
											+ listener.activity.startTime));
		}
		// The notice is created when there is no image or the image upload succeeded; a failed
		// upload creates nothing and reports the failure.
		if (listener.activity.imageFile == null
				|| (listener.activity.imageFile != null && uploadSuccess)) {
			listener.activity.createNotice(
					String.valueOf(App.loginUser.getBabyList()
							.get(Statics.currentBabyIndex).getClassId()),
					String.valueOf(App.loginUser.getBabyList()
							.get(Statics.currentBabyIndex).getBabyId()),
					App.loginUser.getKinderId(), "9",
					App.loginUser.getUserName(),
					listener.activity.contentEdit.getText().toString(), ""
							+ listener.activity.startTime);
		} else {
			// Failure is posted through baseHandler, with the hash of LOADING_FAIL as its code,
			// before the loading dialog is dismissed.
			listener.activity.baseHandler.obtainMessage("LOADING_FAIL".hashCode(),
					listener.activity.getString(R.string.opt_fail)).sendToTarget();
			listener.activity.DismisLoading();
		}

	}
}
