/*
 * On the UI thread after a successful upload, calls onUploadSuccess on the activity only if it
 * implements OSSHelper.ossUpLoadInterface; otherwise it does nothing.
 */
package com.ixnolia.yxt.parents.helper;

import android.app.Activity;

class UploadSuccessNotifier implements Runnable {
    final OssUploadCallback callback;
    private final Activity activity;

    UploadSuccessNotifier(OssUploadCallback callback, Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity instanceof OSSHelper.ossUpLoadInterface) {
            ((OSSHelper.ossUpLoadInterface)activity).onUploadSuccess();
        }
    }
}
