/*
 * Finishes a resend started by EventReporter.retryFailedReports. On success it deletes the resent
 * map from the store. On failure it only logs, so the entry stays for a later retry.
 */
package com.braroto.sdk.bi;

import android.util.Log;

import com.android.levolley.VolleyError;
import com.lecloud.common.base.net.BaseCallback;
import com.lecloud.common.base.net.json.ResultJson;
import com.braroto.sdk.play.database.PlayerDatabase;

import java.util.Map;

class RetryCallback implements BaseCallback {
    final EventReporter tracker;
    private final PlayerDatabase store;
    private final Map params;

    RetryCallback(EventReporter tracker, PlayerDatabase store, Map params) {
        this.tracker = tracker;
        this.store = store;
        this.params = params;
    }

    public void handleResult(ResultJson<Object> json) {
        store.deleteActionTracker(params);
        Log.v("ActionTracker", "retry ======= ok!!!!!!!");
    }

    @Override
    public void onFail(VolleyError error) {
        Log.e("ActionTracker", "retry ====== failed message：" + error.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects the ResponseParser result to be a ResultJson; any other type throws
        // ClassCastException.
        handleResult((ResultJson<Object>) result);
    }

}
