/*
 * Runnable that uploads an icon file to object storage under a key built from the user id, then
 * calls ensureTopBar on success or sends empty message 256 to the base handler on failure.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.helper.OSSHelper;

import java.io.File;

class IconUploadTask implements Runnable {
	private final File iconFile;
	final PersonalInfoActivity activity;

	IconUploadTask(PersonalInfoActivity activity, File iconFile) {
		this.activity = activity;
		this.iconFile = iconFile;
	}

	@Override
	public void run() {
		boolean imgSuccess = OSSHelper.getInstance().ossUpLoadFile(
				App.loginUser.getUserId() + "", "xionghaizi-img",
				"http://203.0.113.10:80/oss/front/getSTS.action?type=1", activity,
				iconFile.getPath(),
				String.format("%s/icon.jpg", App.loginUser.getUserId()));
		if (imgSuccess) {
			activity.ensureTopBar();
		} else {
			activity.baseHandler.sendEmptyMessage(256);
		}
	}
}
