/*
 * Submit handler for feedback. If checkInput passes, it clears the cancel flag, shows a loading
 * dialog timed at 30 per photo and starts FeedbackPhotoUploadTask.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;

class FeedbackRightClickListener implements View.OnClickListener{
		
		final FeedbackActivity activity;
		
		FeedbackRightClickListener(final FeedbackActivity activity){
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if(activity.checkInput()){
				activity.uploadCancelled = false;
				activity.ShowTimeOutLoading(activity.getString(R.string.opt_going), Statics.multiPhotoList.size() * 30, true, false);
				// Set before the thread starts, because each object key includes it.
				activity.uploadTimestamp = System.currentTimeMillis();
				new Thread(new FeedbackPhotoUploadTask(this)).start();
			}
		}
		
	}
