/*
 * Top-bar right button handler. Once checkInput passes, it clears the cancel flag, shows a timed
 * loading dialog and starts PhotoUploadTask on a new thread.
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;

class CreatNoticeRightClickListener implements ITopBarRightClick{
		
		final CreatNoticeActivity activity;
		
		CreatNoticeRightClickListener(final CreatNoticeActivity activity){
			this.activity = activity;
		}

		@Override
		public void onClick() {
			if(activity.checkInput()){
				activity.uploadCancelled = false;
				// The timeout grows with the photo count: 3 photos give 90.
				activity.ShowTimeOutLoading(activity.getString(R.string.opt_going), Statics.multiPhotoList.size() * 30, true, false);
				activity.uploadTimestamp = System.currentTimeMillis();
				new Thread(new PhotoUploadTask(this)).start();
			}
		}
		
	}
