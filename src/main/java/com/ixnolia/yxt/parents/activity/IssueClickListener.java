/*
 * Click handler that calls deleteAll with 9 on the push-message DAO, then opens WorksIssueActivity
 * from the BabyWorkShowActivitys screen.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.WorksIssueActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

class IssueClickListener implements View.OnClickListener {
    final BabyWorkShowActivitys activity;

    IssueClickListener(BabyWorkShowActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The delete runs before the new screen is started and on the click thread.
        JPushMsgDao.getInstance().deleteAll(9);
        activity.startActivity(new Intent(activity, WorksIssueActivity.class));
    }
}
