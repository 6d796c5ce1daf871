/*
 * Uploads Statics.babyImgFile as the baby's icon. On success it submits the baby's current fields
 * with picture name "icon"; on failure it sends LOADING_FAIL to baseHandler.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class UploadBabyIconRunnable implements Runnable{
final BabyDataEditActivity activity;

	
	UploadBabyIconRunnable(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		OSSHelper helper = OSSHelper.getInstance();
		// The object key is babyicon/<babyId>/icon.jpg; for example, baby 42 gives
		// babyicon/42/icon.jpg, so each upload for one baby uses the same key.
		boolean flag = helper
				.ossUpLoadFile(
						activity.baby.getBabyId() + "",
						"xionghaizi-img",
						"http://203.0.113.10:80/oss/front/getSTS.action?type=1",
						activity,
						Statics.babyImgFile.getPath(),
						String.format("%s/%s/icon.jpg", "babyicon",
								activity.baby.getBabyId()));

		if (flag) {

			activity.submitBabyInfo(activity.baby.getBabyId() + "",
					activity.baby.getBabyName(),
					activity.baby.getBornDate(), activity.baby.getSex()
							+ "", "icon");
		} else {
			activity.baseHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
		}

	}

}
