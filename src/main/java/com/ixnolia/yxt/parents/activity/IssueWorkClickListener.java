/*
 * On click, calls JPushMsgDao.deleteAll(9), the same 9 that PublishWorkRunnable passes to
 * publishNotice, and then opens WorksIssueActivity.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.WorksIssueActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

class IssueWorkClickListener implements View.OnClickListener {
	
final BabyWorkShowActivity activity;
	
	IssueWorkClickListener(BabyWorkShowActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		JPushMsgDao.getInstance().deleteAll(
				9);
		Intent intent = new Intent(activity,
				WorksIssueActivity.class);
		activity.startActivity(intent);
		
		// startActivity only queues the launch, so this flag is set before BabyWorkShowActivity
		// can restart.
		activity.reloadOnRestart = true;

	}

}
