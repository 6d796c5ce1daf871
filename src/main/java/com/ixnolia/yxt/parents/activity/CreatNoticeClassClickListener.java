/*
 * On click, opens ClassSelectActivity for a result with request code 257, so the chosen class
 * comes back to this activity.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;

class CreatNoticeClassClickListener implements View.OnClickListener{

		final CreatNoticeActivity activity;
		
		CreatNoticeClassClickListener(final CreatNoticeActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			Intent classIntent = new Intent(activity, ClassSelectActivity.class);
			activity.startActivityForResult(classIntent, 257);
		}
		
	}
