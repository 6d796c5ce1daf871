/*
 * Upload button handler that starts UploadRunnable on a new thread and shows a blocking loading
 * dialog, but only after the activity's checks pass.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;

class UploadClickListener implements View.OnClickListener {
    final BabyWorkShowActivitys activity;

    UploadClickListener(BabyWorkShowActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The upload is blocked when the input check fails or when a list load or reset is
        // running. All three cases show the same toast.
        if (activity.checkInput() == false || activity.loading || activity.resetPage) {
            ToastUtils.show(activity, "正在获取数据,请获取结束后再试试");
            return;
        }
        activity.ShowTimeOutLoading(activity.getString(R.string.XodingZai), 20, false, false);
        // The listener itself is handed to UploadRunnable, which reaches the activity through its
        // activity field.
        new Thread(new UploadRunnable(this)).start();
    }
}
