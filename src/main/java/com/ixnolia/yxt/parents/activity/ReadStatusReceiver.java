/*
 * Broadcast receiver that redraws the class-photo list through its adapter whenever an intent with
 * action REFRESH_NOTICE_READ_STATUS arrives.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReadStatusReceiver extends BroadcastReceiver {
    final ClassPhotosListActivity activity;

    ReadStatusReceiver(ClassPhotosListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (intent.getAction().equals("REFRESH_NOTICE_READ_STATUS")) {
            this.activity.listAdapter.notifyDataSetChanged();
        }
    }
}
