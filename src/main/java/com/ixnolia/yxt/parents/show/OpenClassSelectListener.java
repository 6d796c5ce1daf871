/*
 * Opens ClassSelectActivity with request code 257. The compose screen rebuilds its class chips
 * when result code 257 comes back.
 */
package com.ixnolia.yxt.parents.show;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.ClassSelectActivity;

class OpenClassSelectListener implements View.OnClickListener {

	final CreatNoticeActivityshow activity;

	OpenClassSelectListener(CreatNoticeActivityshow act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity,
				ClassSelectActivity.class), 257);
	}
}
