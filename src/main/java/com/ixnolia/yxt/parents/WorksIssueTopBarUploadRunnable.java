/*
 * Background job started from the top-bar button. It uploads the activity's picked image, if there
 * is one, to object storage, then asks the activity to create a notice for the current baby. The
 * activity's startTime, set at the start of the run, is used both in the storage key and in the
 * notice, so both name the same upload.
 */
package com.ixnolia.yxt.parents;

import com.ixnolia.yxt.parents.helper.OSSHelper;

class WorksIssueTopBarUploadRunnable implements Runnable {
	final WorksIssueTopBarListener listener;

	WorksIssueTopBarUploadRunnable(WorksIssueTopBarListener listener) {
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
		// A failed image upload skips the notice and reports the failure; with no image the notice
		// is sent at once.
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
			// The message code is the hash of LOADING_FAIL, so the handler has to compare against
			// that same hash.
			listener.activity.baseHandler.obtainMessage("LOADING_FAIL".hashCode(),
					listener.activity.getString(R.string.opt_fail)).sendToTarget();
			listener.activity.DismisLoading();
		}

	}
}
