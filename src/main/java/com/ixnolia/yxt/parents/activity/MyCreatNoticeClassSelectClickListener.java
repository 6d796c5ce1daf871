/*
 * Opens ClassSelectActivity for a result with request code 257 when the class selector of
 * MyCreatNoticeActivity is tapped, so the result comes back to that activity under this code.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;

class MyCreatNoticeClassSelectClickListener implements View.OnClickListener {
	final MyCreatNoticeActivity	activity;

	MyCreatNoticeClassSelectClickListener (MyCreatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		Intent it = new Intent(activity, ClassSelectActivity.class);
		activity.startActivityForResult(it, 257);

	}
}
