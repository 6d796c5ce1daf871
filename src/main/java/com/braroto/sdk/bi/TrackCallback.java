/*
 * Handles the answer to a report sent by EventReporter.sendEvent. Success is only logged. On
 * failure the parameter map is saved to PlayerDatabase, so retryFailedReports can resend it later.
 */
package com.braroto.sdk.bi;

import android.util.Log;

import com.android.levolley.VolleyError;
import com.lecloud.common.base.net.BaseCallback;
import com.lecloud.common.base.net.json.ResultJson;
import com.braroto.sdk.play.database.PlayerDatabase;

import java.util.Map;

class TrackCallback implements BaseCallback {
    final EventReporter tracker;
    private final Map params;

    TrackCallback(EventReporter tracker, Map params) {
        this.tracker = tracker;
        this.params = params;
    }

    public void handleResult(ResultJson<Object> json) {
        Log.e("ActionTracker", "=======ok!!!!!!!");
    }

    @Override
    public void onFail(VolleyError error) {
        Log.e("ActionTracker", " ====failed message：" + error.getMessage());

        if (params != null) {
            // Uses the reporter's context to reach the shared database.
            PlayerDatabase store = PlayerDatabase.getInstance(tracker.context);
            store.saveActionTracker(params);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects the ResponseParser result to be a ResultJson; any other type throws
        // ClassCastException.
        handleResult((ResultJson<Object>) result);
    }
}
