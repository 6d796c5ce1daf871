/*
 * Click listener that reads the current log text through LogUtils.getLog and opens LogInfoActivity
 * with that text in the intent extras under the key "logInfo".
 */
package com.ixnolia.yxt.parents.activity.levideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lecloud.common.base.util.LogUtils;

class LogInfoClickListener implements View.OnClickListener {
    private final VODActivity activity;
    LogInfoClickListener(final VODActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
    	Intent intent1 = new Intent(activity, LogInfoActivity.class);
    	Bundle resultBundle = new Bundle();
    	// The log is read at click time, so each tap passes the log as it stands then, and the
    	// receiving screen must read the same "logInfo" key.
    	resultBundle.putString("logInfo", LogUtils.getLog(activity));
    	intent1.putExtras(resultBundle);
    	activity.startActivity(intent1);
    }
}
